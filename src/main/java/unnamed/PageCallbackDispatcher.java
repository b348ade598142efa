/*
 * Passes each ViewPager2 page event to a list of callbacks in the order they were added; a
 * callback added twice receives each event twice. The list may not change while an event is being
 * delivered, and the ArrayList iterator's ConcurrentModificationException is turned into an
 * IllegalStateException.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class PageCallbackDispatcher extends ViewPager2.OnPageChangeCallback {

    private final List<ViewPager2.OnPageChangeCallback> callbacks;

    /**
     * The capacity only sizes the backing list; more callbacks can still be added.
     */
    public PageCallbackDispatcher(int initialCapacity) {
        callbacks = new ArrayList<>(initialCapacity);
    }

    /**
     * Always throws, keeping the original exception as the cause.
     */
    private void rethrowConcurrentModification(ConcurrentModificationException e) {
        throw new IllegalStateException(
                "Adding and removing callbacks during dispatch to callbacks is not supported", e);
    }


    @Override
    public void onPageSelected(int position) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageSelected(position);
            }
        } catch (ConcurrentModificationException e) {
            rethrowConcurrentModification(e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        } catch (ConcurrentModificationException e) {
            rethrowConcurrentModification(e);
        }
    }

    public void addCallback(ViewPager2.OnPageChangeCallback c) {
        callbacks.add(c);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                callback.onPageScrollStateChanged(state);
            }
        } catch (ConcurrentModificationException e) {
            rethrowConcurrentModification(e);
        }
    }
}
