package unnamed;

/**
 * The code's hidden strings are not decoded: this returns its argument unchanged,
 * and every caller passes "".
 */
public final class Delimiters {
    public static String decodeDelimiter(String text) {
        return text;
    }
}
