/*
 * Blurs bitmaps with RenderScript's intrinsic blur through one process-wide instance; init() must
 * run before getInstance(), which otherwise throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurHelper {
    private static BlurHelper instance;
    private RenderScript renderScript;

    public static BlurHelper getInstance() {
        if (instance == null) {
            throw new RuntimeException("BlurKit not initialized!");
        }

        return instance;
    }

    /**
     * Repeated calls are ignored, so the first context passed decides the RenderScript instance.
     */
    public static void init(Context context) {
        if (instance != null) {
            return;
        }

        instance = new BlurHelper();
        instance.renderScript = RenderScript.create(context);
    }

    // Blurs the bitmap in place and returns it
    public Bitmap blur(Bitmap original, int radius) {
        // The blur reads from one allocation and writes to another, and the result is then copied
        // back over the original bitmap.
        Allocation allocationIn = Allocation.createFromBitmap(renderScript, original);
        Allocation allocationOut = Allocation.createTyped(renderScript, allocationIn.getType());
        // U8_4 means four 8-bit channels per pixel, which matches ARGB_8888 bitmaps.
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25; other values make setRadius
        // throw.
        scriptIntrinsicBlur.setRadius((float) radius);
        scriptIntrinsicBlur.setInput(allocationIn);
        scriptIntrinsicBlur.forEach(allocationOut);
        allocationOut.copyTo(original);
        // Destroying the allocations and the script frees their native memory, while the shared
        // RenderScript stays alive for later calls.
        allocationIn.destroy();
        allocationOut.destroy();
        scriptIntrinsicBlur.destroy();
        return original;
    }
}
