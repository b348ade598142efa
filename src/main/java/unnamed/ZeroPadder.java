package unnamed;

/**
 * Helper class for appending a prefix followed by a number padded with leading zeros
 */
public final class ZeroPadder {

    /**
     * Pads timeValue to dim digits after the prefix and never truncates: dim 3 gives "007" for 7,
     * "042" for 42 and "1234" for 1234; dim 1 or less adds no zeros.
     */
    public static void appendPadded(StringBuilder sb, String stringFormat, int dim, long timeValue) {
        int offset = 0;
        sb.append(stringFormat);
        if (dim > 1) {
            offset = dim - 1;
            // The dim parameter is the total number of digits; one zero less
            // is needed for each extra digit of the timeValue parameter.
            long t = timeValue;
            while (t > 9 && offset > 0) {
                offset--;
                t /= 10;
            }
            while (offset-- > 0) {
                sb.append('0');
            }
        }
        sb.append(timeValue);
    }
}
