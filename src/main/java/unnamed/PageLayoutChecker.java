/*
 * Looks at the pages attached to a LinearLayoutManager to tell whether a running LayoutTransition
 * is disturbing the scroll. shouldFallbackScroll combines a check that the page bounds meet edge
 * to edge with a recursive search for layouts that are changing. PagerScrollTracker creates one
 * when it sees a negative page offset and uses the answer to choose its error message.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Comparator;

final class PageLayoutChecker {

    /**
     * Zero margins for children whose layout params carry none, so their bounds equal the view
     * edges.
     */
    private static final ViewGroup.MarginLayoutParams defaultMargins =
            new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

    static {
        defaultMargins.setMargins(0, 0, 0, 0);
    }

    private LinearLayoutManager mLayoutManager;

    PageLayoutChecker(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * Whether the view or any of its descendants has a {@link LayoutTransition} that is
     * currently changing the layout.
     */
    private static boolean hasChangingChild(View view) {
        // This also covers null, since instanceof is false for null.
        if (!(view instanceof ViewGroup)) {
            return false;
        }

        ViewGroup group = (ViewGroup) view;
        LayoutTransition transition = group.getLayoutTransition();
        if (transition != null && transition.isChangingLayout()) {
            return true;
        }

        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            if (hasChangingChild(group.getChildAt(i))) {
                return true;
            }
        }

        return false;
    }

    private boolean pagesAreContiguous() {
        int visibleChildren = mLayoutManager.getChildCount();
        if (visibleChildren == 0) {
            // pages are contiguous because there are no pages
            return true;
        }

        boolean horizontal = mLayoutManager.getOrientation() == RecyclerView.HORIZONTAL;

        // collect each page's start and end bound along the scroll axis
        int[][] childrenBounds = new int[visibleChildren][2];
        for (int posInLayout = 0; posInLayout < visibleChildren; posInLayout++) {
            View child = mLayoutManager.getChildAt(posInLayout);
            if (child == null) {
                throw new IllegalStateException("null view contained in the view hierarchy");
            }

            ViewGroup.LayoutParams lp = child.getLayoutParams();
            ViewGroup.MarginLayoutParams margin;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                margin = (ViewGroup.MarginLayoutParams) lp;
            } else {
                margin = defaultMargins;
            }

            // Bounds include margins; e.g. a child with left 100, right 300 and 8 px margins spans
            // 92 to 308 horizontally.
            childrenBounds[posInLayout][0] = horizontal
                    ? child.getLeft() - margin.leftMargin
                    : child.getTop() - margin.topMargin;
            childrenBounds[posInLayout][1] = horizontal
                    ? child.getRight() + margin.rightMargin
                    : child.getBottom() + margin.bottomMargin;
        }

        // sort the pages by their leftmost/topmost bound
        Arrays.sort(childrenBounds, new Comparator<int[]>() {
            @Override
            public int compare(int[] o1, int[] o2) {
                return o1[0] - o2[0];
            }
        });

        // Any empty space between the pages?
        for (int i = 1; i < visibleChildren; i++) {
            // Example: [0,100] followed by [110,210] leaves a 10 px gap and fails, while [0,100]
            // followed by [100,200] passes.
            if (childrenBounds[i - 1][1] != childrenBounds[i][0]) {
                return false;
            }
        }

        // first page starts at or before 0, last page ends at least one page size later
        int dimension = childrenBounds[0][1] - childrenBounds[0][0];
        // Example: with [-30,70] and [70,170] the page size is 100, the first start -30 is <= 0
        // and the last end 170 is >= 100, so the check passes.
        return childrenBounds[0][0] <= 0
                && childrenBounds[visibleChildren - 1][1] >= dimension;
    }

    private boolean hasChangingLayoutInPages() {
        int itemCount = mLayoutManager.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View pageView = mLayoutManager.getChildAt(i);
            // A null child gives false through hasChangingChild instead of throwing.
            if (hasChangingChild(pageView)) {
                return true;
            }
        }
        return false;
    }

    boolean shouldFallbackScroll() {

        // True only when a layout change is running and either the pages do not meet edge to edge
        // or at most one page is attached; a single page counts even though it is trivially
        // contiguous.
        return (!pagesAreContiguous() || mLayoutManager.getChildCount() <= 1)
                && hasChangingLayoutInPages();

    }
}
