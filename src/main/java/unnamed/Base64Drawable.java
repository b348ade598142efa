/*
 * Turns Base64 text into a drawable: the text is decoded to bytes, the bytes to a bitmap, and the
 * bitmap is wrapped with the given resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

public final class Base64Drawable {
    public static Drawable createDrawable(Resources res, String data) {
        final byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        final Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        
        return new BitmapDrawable(res, bm);
    }
}
