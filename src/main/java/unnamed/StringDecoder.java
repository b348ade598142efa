package unnamed;

/**
 * The code's hidden strings are not decoded: this returns its argument unchanged,
 * and every caller passes "".
 */
public final class StringDecoder {
    public static String decodeString(String text) {
        return text;
    }
}
