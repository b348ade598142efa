package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AdTracker2 {

    /** The activity's screen size in pixels: width, then height. */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[] {metrics.widthPixels, metrics.heightPixels};
    }
}
