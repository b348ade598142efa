/*
 * Converts dp to pixels by scaling with densityDpi/160 and rounding up; for example, 10 dp at 240
 * dpi gives 15.
 */
package unnamed;

import android.content.Context;

public class DensityUtils {
    public static int dpToPx(float dp, Context context) {
        float densityDpi = (float) context.getResources().getDisplayMetrics().densityDpi;
        return (int) Math.ceil((double) (dp * (densityDpi / 160.0F)));
    }
}
