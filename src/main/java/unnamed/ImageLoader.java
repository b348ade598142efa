/*
 * Downloads images on worker threads and delivers each decoded bitmap back to the thread that
 * started the task. BitmapTask creates a Handler in start and posts onBitmapLoaded through it once
 * the download finishes. ViewImageTask puts the bitmap into an ImageView it holds weakly and then
 * runs an optional callback once. downloadBitmap opens the URL stream and decodes it, returning
 * null on any failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class ImageLoader {
    private static final String LOG_TAG = ImageLoader.class.getSimpleName();

    public static final class ViewImageTask extends BitmapTask {
        private WeakReference<ImageView> imageViewRef;

        private Runnable callback;

        public ViewImageTask(String param1String, ImageView param1ImageView, Runnable param1Runnable) {
            super(param1String);
            this.imageViewRef = new WeakReference<>(param1ImageView);
            this.callback = param1Runnable;
        }

        @Override
        protected final void onBitmapLoaded(Bitmap param1Bitmap) {
            // A failed download leaves the view unchanged, and the callback does not run.
            if (param1Bitmap == null) {
                String str = LOG_TAG;
                return;
            }
            ImageView imageView = this.imageViewRef.get();
            if (imageView == null) {
                String str = LOG_TAG;
                return;
            }
            imageView.setImageBitmap(param1Bitmap);
            if (this.callback != null) {
                this.callback.run();
                // Clearing the callback makes it run at most once per task.
                this.callback = null;
            }
        }
    }

    public static abstract class BitmapTask extends Thread {
        private Handler handler;
        private String url;

        protected abstract void onBitmapLoaded(Bitmap param1Bitmap);

        public BitmapTask(String param1String) {
            this.url = param1String;
        }

        // The handler is created on the starting thread so results are delivered there.
        public synchronized void start() {
            // new Handler() binds to the calling thread's Looper and throws if that thread has
            // none, so start must be called from a Looper thread such as the main thread.
            this.handler = new Handler();
            super.start();
        }

        public void run() {
            // Interruption is checked before and after the download; an interrupt that arrives
            // during the download drops the result.
            if (isInterrupted())
                return;
            final Bitmap bitmap = ImageLoader.downloadBitmap(this.url);
            if (!isInterrupted()) {
                Bitmap bitmap1 = bitmap;
                // The handler is null only when run is called directly rather than through start;
                // the result is then delivered on the current thread.
                if (this.handler == null) {
                    onBitmapLoaded(bitmap1);
                    return;
                }
                this.handler.post(new Runnable() {
                    final public void run() {
                        onBitmapLoaded(bitmap);
                    }
                });
            }
        }
    }

    public static Bitmap downloadBitmap(String paramString) {
        // A null or empty URL returns null without opening a connection.
        if (paramString == null || paramString.length() == 0)
            return null;
        InputStream inputStream = null;
        try {
            inputStream = (new URL(paramString)).openStream();
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception exception) {
            return null;
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (Exception exception) {
                }
        }
    }
}
