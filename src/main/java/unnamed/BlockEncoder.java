/*
 * Encodes a byte stream block by block. encode reads up to getBlockSize bytes at a time, hands
 * each block to encodeAtom in chunks of getBytesPerLine bytes, and writes a newline after every
 * full block. Subclasses supply the sizes and the atom encoding and may override the prefix, end
 * and newline hooks.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public abstract class BlockEncoder {

    protected PrintStream printStream;

    protected abstract int getBytesPerLine();

    protected abstract int getBlockSize();

    protected abstract void encodeAtom(OutputStream out, byte[] buffer, int offset, int len)
            throws IOException;

    /**
     * Reading stops at end of stream, so the count falls below the buffer length only for the last
     * block; 0 means nothing was left.
     */
    protected int readBlock(InputStream in, byte[] buffer) throws IOException {
        int i = 0;
        for (; i < buffer.length; i++) {
            int q = in.read();
            if (q == -1) {
                break;
            }
            buffer[i] = (byte) q;
        }
        return i;
    }

    protected void encodeBlockPrefix(OutputStream out, int length) throws IOException {

    }

    protected void encodeEnd(OutputStream out) throws IOException {

    }

    /**
     * Writes through printStream, which initOutput must already have set.
     */
    protected void encodeNewline(OutputStream out) throws IOException {
        printStream.println();
    }

    protected void initOutput(OutputStream out) throws IOException {
        printStream = new PrintStream(out);
    }

    public String encodeToString(byte[] data) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        ByteArrayInputStream input = new ByteArrayInputStream(data);

        try {
            encode(input, output);
            // ISO-8859-1 maps each byte to exactly one character, so the encoded bytes come back
            // as chars unchanged.
            return output.toString("8859_1");
        } catch (Exception e) {
            // Any failure, including one from a subclass hook, becomes an Error.
            throw new Error("CharacterEncoder.encode internal error");
        }
    }

    public void encode(InputStream inputStream, OutputStream outputStream) throws IOException {

        byte[] buffer = new byte[getBlockSize()];
        initOutput(outputStream);

        for (int i; (i = readBlock(inputStream, buffer)) != 0; ) {

            encodeBlockPrefix(outputStream, i);

            int j;

            for (j = 0; j < i; j += getBytesPerLine()) {
                // Example: a 6-byte block with 4 bytes per atom gives atoms at offset 0 with
                // length 4 and offset 4 with length 2.
                encodeAtom(outputStream, buffer, j, (j + getBytesPerLine()) <= i ? getBytesPerLine() : (i - j));
            }

            // A short block is the last one and gets no trailing newline. Input whose length is an
            // exact multiple of the block size does get a newline after its last block, and then
            // the next read returns 0.
            if (i < getBlockSize()) {
                break;
            }

            encodeNewline(outputStream);
        }

        encodeEnd(outputStream);
    }
}
