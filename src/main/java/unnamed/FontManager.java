package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.caldavio.moolahsystem.R;

/**
 * Caches each OpenSans weight in a static field, so a face is loaded from resources at most once
 * per process once a load succeeds.
 */
public class FontManager {

    private static Typeface secondaryTypeface;
    private static Typeface regularTypeface;
    private static Typeface semiboldTypeface;

    private static final String TAG = FontManager.class.getSimpleName();

    /**
     * Loads the regular (non bold, italic etc) OpenSans font embedded in the library.
     */
    public static Typeface getOpenSansRegular(Context context) {
        // A failed load leaves the field null, so the next call tries again instead of caching the
        // failure.
        if (regularTypeface == null) {
            regularTypeface = loadFont(context, R.raw.opensans_regular_ttf);
        }
        return regularTypeface;
    }

    /**
     * Loads the Light (non bold, italic etc) OpenSans font embedded in the library.
     */
    public static Typeface getOpenSansLight(Context context) {
        if (secondaryTypeface == null) {
            secondaryTypeface = loadFont(context, R.raw.opensans_light_ttf);
        }
        return secondaryTypeface;
    }

    public static Typeface getOpenSansSemibold(Context context) {
        if (semiboldTypeface == null) {
            semiboldTypeface = loadFont(context, R.raw.opensans_semibold_ttf);
        }
        return semiboldTypeface;
    }

    /**
     * Loads a font.
     * Copies the given raw font resource (determined by rawId) into the cache directory and
     * creates the typeface from that file. Returns null if the font could not be read.
     */
    private static Typeface loadFont(Context context, int rawId) {
        // getResourceName returns "package:type/entry", so the cache path contains a subdirectory
        // that must exist before the file is written.
        String fullName = context.getResources().getResourceName(rawId);
        String pathName = context.getCacheDir() + "/" + fullName;
        File outputFile = new File(pathName);
        InputStream ins = null;
        BufferedOutputStream bos = null;
        try {
            // The file is rewritten on every load even when it already exists; only the directory
            // creation is skipped.
            if (!outputFile.exists()) {
                outputFile.getParentFile().mkdirs();
            }
            ins = context.getResources().openRawResource(rawId);
            int size = ins.available();

            byte[] buffer = new byte[size];
            bos = new BufferedOutputStream(new FileOutputStream(outputFile));
            int read;
            while ((read = ins.read(buffer)) > 0) {
                bos.write(buffer, 0, read);
            }
            bos.flush();
            // createFromFile needs a real file, which is why the raw resource is first copied into
            // the cache directory.
            Typeface t = Typeface.createFromFile(outputFile);
            return t;

        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("Error reading font: ").append(context.getResources().getResourceName(rawId));
            Log.e(TAG, sb.toString(), e);
        } finally {
            try {
                if (bos != null) bos.close();
                if (ins != null) ins.close();
            } catch (IOException e) {
                // Nothing to do if closing fails
            }
        }
        // Reached only after an exception, so callers of the getters must handle a null face.
        return null;
    }
}
