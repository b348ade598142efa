package unnamed;

import android.content.Context;

import com.caldavio.moolahsystem.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The interstitials' files in the app's cache: a folder per ad (the web page's base), and the
 * close button's images, written from the app's resources on first use.
 */
public final class AdCacheFiles {
    public static String closeButtonFile = "close.png";
    public static String spinnerFile = "spinner.png";

    /** The folder that holds a folder per ad, with a trailing separator. */
    public static String getCachePath() {
        return new File(SdkState.getAppContext().getCacheDir(), "interstitials").getPath() + File.separator;
    }

    /** The folder of the close button's images, with a trailing separator. */
    public static String getImageDir() {
        Context context = SdkState.getAppContext();
        File dir = new File(context.getCacheDir(), "interstitial_images");
        try {
            copy(context, R.raw.ad_close_button, new File(dir, closeButtonFile));
            copy(context, R.raw.ad_spinner, new File(dir, spinnerFile));
        } catch (IOException e) {
            AppLog.logError("close button images: " + e);
        }
        return dir.getPath() + File.separator;
    }

    private static void copy(Context context, int resource, File file) throws IOException {
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            FileUtils.copyStream(context.getResources().openRawResource(resource), new FileOutputStream(file));
        }
    }

    /** An ad's folder, or the named file or folder in it. */
    public static File getAdFolder(String adId, InterstitialAd ad, String name) {
        return new File(getCachePath() + adId, name);
    }

    /** Deletes the folder with all it holds; true when nothing of it is left. */
    public static boolean deleteFolder(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFolder(file);
            }
        }
        return folder.delete() || !folder.exists();
    }
}
