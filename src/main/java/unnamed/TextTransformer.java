package unnamed;

/**
 * The code's hidden strings are not decoded: this returns its argument unchanged,
 * and every caller passes "".
 */
public final class TextTransformer {
    public static String transformText(String text) {
        return text;
    }
}
