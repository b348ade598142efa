/*
 * Holds a pager, its scroll tracker and its RecyclerView; isDragging reports whether the tracker's
 * current drag was started as a forced drag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ScrollStateGuard {

    private final ViewPager2 viewPager;
    private final PagerScrollTracker scrollListener;
    private final RecyclerView recyclerView;

    public ScrollStateGuard(ViewPager2 viewPager, PagerScrollTracker scrollListener,
            RecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.scrollListener = scrollListener;
        this.recyclerView = recyclerView;
    }

    public boolean isDragging() {
        return scrollListener.isDragTriggered();
    }
}
