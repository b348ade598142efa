/*
 * Applies a ViewPager2.PageTransformer on every scroll event, giving each attached page its
 * distance in pages from the current scroll position. Selection and state events are ignored, and
 * with no transformer set nothing happens.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class PageTransformAdapter extends ViewPager2.OnPageChangeCallback {

    private final LinearLayoutManager layoutManager;
    private ViewPager2.PageTransformer transformer;

    public PageTransformAdapter(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    public ViewPager2.PageTransformer getTransformer() {
        return transformer;
    }


    @Override
    public void onPageSelected(int position) {
        // Do nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (transformer == null) {
            return;
        }


        float transformOffset = -positionOffset;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            // The count is read again here, so the message reports the count at the moment of
            // failure.
            if (view == null) {
                throw new IllegalStateException(String.format(Locale.US,
                        "LayoutManager returned a null child at pos %d/%d while transforming pages",
                        i, layoutManager.getChildCount()));
            }


            int currentPosition = layoutManager.getPosition(view);
            // Example: position 2 with positionOffset 0.25 gives page 2 an offset of -0.25, page 3
            // an offset of 0.75 and page 1 an offset of -1.25.
            float viewOffset = transformOffset + (currentPosition - position);
            transformer.transformPage(view, viewOffset);
        }
    }


    public void setTransformer(ViewPager2.PageTransformer transformer) {
        this.transformer = transformer;
    }
}
