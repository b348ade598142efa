package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    /**
     * Returns the temporary directory inside the cache directory. (creates if not exists)
     */
    public static File getTempDirectory(Context context) {
        // mkdir creates only this one level inside the cache directory, and the directory is
        // returned whether or not creation succeeded.
        final File dir = new File(context.getCacheDir(), "belvovikTemp");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * Reads the contents of a file into a string.
     * Should not be used in UI thread, if possible, for more than one line files.
     *
     * @param file the file to read
     * @return the contents of the file
     * @throws IOException if the file cannot be read
     */
    public static String readFileToString(File file) throws IOException {
        String result;
        BufferedReader bufferedReader = null;
        try {
            StringBuilder sb = new StringBuilder();
            bufferedReader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Every line, including the last, gets '\n', so "a\r\nb" reads as "a\nb\n"; an
                // empty file gives "".
                sb.append(line).append('\n');
            }
            result = sb.toString();
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        return result;
    }

    /**
     * Reads the input stream into the output stream, then closes both.
     * @param in the stream to read from
     * @param os the stream to write to
     * @exception IOException if reading or writing fails
     */
    public static void copyStream(InputStream in, OutputStream os) throws IOException {
        // Copies in 4096-byte chunks; read returns -1 only at end of stream, so a zero-length read
        // keeps looping.
        final byte[] buff = new byte[4096];
        // Both streams are closed even when copying fails, so callers must not use either one
        // afterwards.
        try {
            int read;
            while((read = in.read(buff)) != -1) {
                os.write(buff, 0, read);
            }
            os.flush();
        }
        finally {
            // Close the resources
            in.close();
            os.close();
        }
    }
}
