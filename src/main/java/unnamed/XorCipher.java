/*
 * Combines each input byte with a repeating key by XOR and returns the encoder's text output with
 * all whitespace removed.
 */
package unnamed;

public class XorCipher {
    /**
     * Both strings are converted with the platform default charset, and any exception, such as one
     * caused by an empty key, returns null.
     */
    public static String xorEncryptString(String input, String key) {
        TextEncoder encoder = new TextEncoder();
        String encoded;

        try {
            byte[] inputBytes = input.getBytes();
            byte[] keyBytes = key.getBytes();
            byte[] encrypted = xorBytes(inputBytes, keyBytes);
            encoded = encoder.encodeToString(encrypted).replaceAll("\\s", "");
        } catch (Exception e) {
            e.printStackTrace();
            encoded = null;
        }

        return encoded;
    }

    public static byte[] xorBytes(byte[] dataBytes, byte[] keyBytes) {
        byte[] result = new byte[dataBytes.length];
        // The key repeats: a 5-byte input with a 2-byte key uses key indices 0, 1, 0, 1, 0. An
        // empty key makes i % 0 throw ArithmeticException.
        for (int i = 0; i < dataBytes.length; ++i) {
            result[i] = (byte) (dataBytes[i] ^ keyBytes[i % keyBytes.length]);
        }

        return result;
    }
}
