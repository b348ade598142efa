package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Base64;

/**
 * Base64 text in lines of 76 characters: each line is a 57-byte block, each atom 3 bytes that
 * become 4 characters (the last atom padded with '=').
 */
public class TextEncoder extends BlockEncoder {

    @Override
    protected int getBytesPerLine() {
        return 3;
    }

    @Override
    protected int getBlockSize() {
        return 57;
    }

    @Override
    protected void encodeAtom(OutputStream out, byte[] buffer, int offset, int len) throws IOException {
        out.write(Base64.getEncoder().encode(Arrays.copyOfRange(buffer, offset, offset + len)));
    }
}
