/*
 * Turns RecyclerView scroll callbacks into ViewPager2-style events for one user callback: scroll
 * state changes, page selected and page scrolled. scrollState records how the current scroll
 * began: drag, forced drag, smooth scroll or jump. dispatchedState records what the callback was
 * last told. Every scroll recomputes the first visible page and its offset into offsetState. A
 * drag or scrollToPage starts a cycle; reaching an aligned page, or ending a drag that never
 * moved, sends idle, and reset clears every field for the next cycle.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class PagerScrollTracker extends RecyclerView.OnScrollListener {

    /**
     * Used for children whose params hold no margins, so their margins count as zero.
     */
    private static final ViewGroup.MarginLayoutParams defaultMargins =
            new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

    static {
        defaultMargins.setMargins(0, 0, 0, 0);
    }

    // values of scrollState; idle and dragging are also dispatched states
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SMOOTH = 2;
    private static final int SCROLL_STATE_ANIMATE_TO_PAGE = 3;
    private static final int SCROLL_STATE_FORCE_DRAG = 4;

    // dispatched state while the pager settles
    private static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Same value as RecyclerView.NO_POSITION, so the two compare equal.
     */
    private static final int NO_POSITION = -1;

    private final LinearLayoutManager layoutManager;
    private ViewPager2.OnPageChangeCallback userCallback;

    /**
     * One of the five internal SCROLL_STATE_* values, IDLE through FORCE_DRAG.
     */
    private int scrollState;

    /**
     * The last state sent to the user callback (idle, dragging or settling); new states are
     * compared with it so repeats are dropped.
     */
    private int dispatchedState;
    private ScrollPosition offsetState;
    /**
     * The page where the current drag started, used to decide whether landing counts as a new
     * selection.
     */
    private int currentPosition;
    /**
     * The page that the current settle or scrollToPage is heading for, or NO_POSITION.
     */
    private int targetPosition;

    /**
     * Set when a drag turns into a settle, so that the next onScrolled works out the target page.
     */
    private boolean pendingSettle;
    /**
     * Whether onScrolled has fired since the last reset; it separates a drag that never moved from
     * one that did.
     */
    private boolean hasScrolled;
    private boolean dragTriggered;


    public PagerScrollTracker(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        offsetState = new ScrollPosition();
        reset();
    }

    private int findCurrentPosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }

    private void updateOffset() {

        ScrollPosition offsetState = this.offsetState;
        // Offsets are measured from the first visible page; when that page or its view is missing,
        // the state resets to NO_POSITION with zero offset.
        offsetState.position = layoutManager.findFirstVisibleItemPosition();

        if (offsetState.position == RecyclerView.NO_POSITION) {
            offsetState.reset();
            return;
        }

        View firstVisibleView = layoutManager.findViewByPosition(offsetState.position);
        if (firstVisibleView == null) {

            offsetState.reset();
            return;
        }

        ViewGroup.MarginLayoutParams lp;
        if (firstVisibleView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            lp = (ViewGroup.MarginLayoutParams) firstVisibleView.getLayoutParams();
        } else {
            lp = defaultMargins;
        }

        boolean horizontal = layoutManager.getOrientation() == RecyclerView.HORIZONTAL;
        int decoratedStart;
        int startWithMargin;

        int decoratedSize;

        if (horizontal) {
            decoratedSize = firstVisibleView.getWidth() + lp.leftMargin + lp.rightMargin;
            if (isRtl()) {
                // In RTL the distance is taken from the right edge, as decoratedSize minus
                // getRight.
                decoratedStart = decoratedSize - firstVisibleView.getRight();
                startWithMargin = lp.rightMargin;
            } else {
                decoratedStart = firstVisibleView.getLeft();
                startWithMargin = lp.leftMargin;
            }
        } else {
            decoratedSize = firstVisibleView.getHeight() + lp.topMargin + lp.bottomMargin;
            decoratedStart = firstVisibleView.getTop();
            startWithMargin = lp.topMargin;
        }

        // Example (LTR): a page 200 px wide with no margins and its left edge at -40 gives
        // offsetPixels 40 and offset 0.2.
        offsetState.offsetPixels = -(decoratedStart - startWithMargin);
        if (offsetState.offsetPixels < 0) {
            // A negative offset means the first visible page starts past the start edge; the
            // layout check only chooses between two error messages, and both are thrown.
            if (new PageLayoutChecker(layoutManager).shouldFallbackScroll()) {
                throw new IllegalStateException("Page(s) contain a ViewGroup with a "
                        + "LayoutTransition (or animateLayoutChanges=\"true\"), which interferes "
                        + "with the scrolling animation. Make sure to call "
                        + "getLayoutTransition().setAnimateParentHierarchy(false) on all "
                        + "ViewGroups with a LayoutTransition before an animation is started.");
            }

            throw new IllegalStateException(String.format(Locale.US,
                    "Page can only be offset by a positive amount, not by %d",
                    offsetState.offsetPixels));
        }
        // A zero size gives offset 0 instead of dividing by zero.
        offsetState.offset = decoratedSize == 0 ? 0 : (float) offsetState.offsetPixels
                / decoratedSize;
    }

    private boolean isRtl() {
        return layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    private boolean isDraggingOrSettling() {
        // True only for the two drag states; SMOOTH and ANIMATE_TO_PAGE give false, so
        // RecyclerView settle and idle events are ignored during them.
        return (scrollState == SCROLL_STATE_DRAGGING || scrollState == SCROLL_STATE_FORCE_DRAG);
    }

    public int getDispatchedState() {
        return dispatchedState;
    }

    public void scrollToPage(int targetPosition, boolean smooth) {
        // ANIMATE_TO_PAGE, used when smooth is false, makes dispatchScrollState stay silent while
        // the dispatched state is idle.
        scrollState = smooth ? SCROLL_STATE_SMOOTH : SCROLL_STATE_ANIMATE_TO_PAGE;
        // Calling again with the same target reports settling but no new selection.
        boolean targetSelectedEventRequired = this.targetPosition != targetPosition;
        this.targetPosition = targetPosition;

        dispatchScrollState(SCROLL_STATE_SETTLING);
        if (targetSelectedEventRequired) {
            dispatchPageSelected(targetPosition);
        }
    }

    private void dispatchScrollState(int state) {

        // A non-smooth jump that starts from idle is never reported as a state change, so the
        // callback sees only the selection and scroll events.
        if (scrollState == SCROLL_STATE_ANIMATE_TO_PAGE && dispatchedState == SCROLL_STATE_IDLE) {

            return;
        }

        if (dispatchedState == state) {

            return;
        }

        dispatchedState = state;
        if (userCallback != null) {
            userCallback.onPageScrollStateChanged(state);
        }
    }

    private void dispatchPageSelected(int position) {
        if (userCallback != null) {
            userCallback.onPageSelected(position);
        }
    }

    private void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (userCallback != null) {
            userCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        // A RecyclerView drag that begins while the internal state is not dragging starts a new
        // drag cycle.
        if (scrollState != SCROLL_STATE_DRAGGING && newState == RecyclerView.SCROLL_STATE_DRAGGING) {

            onDragStateChanged(false);
            return;
        }

        if (isDraggingOrSettling() && newState == RecyclerView.SCROLL_STATE_SETTLING) {

            // If nothing has scrolled since the drag began, no settling is reported.
            if (hasScrolled) {
                dispatchScrollState(SCROLL_STATE_SETTLING);
                pendingSettle = true;
            }
            return;
        }

        if (!isDraggingOrSettling() || newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        updateOffset();
        boolean dispatchIdle = false;
        // A drag that never moved reports a zero-offset scroll at the first visible page and then
        // goes idle.
        if (!hasScrolled) {

            if (offsetState.position != RecyclerView.NO_POSITION) {
                dispatchPageScrolled(offsetState.position, 0f, 0);
            }
            dispatchIdle = true;
        } else if (offsetState.offsetPixels == 0) {

            if (currentPosition != offsetState.position) {
                dispatchPageSelected(offsetState.position);
            }
            dispatchIdle = true;
        }
        if (dispatchIdle) {
            dispatchScrollState(SCROLL_STATE_IDLE);
            reset();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        hasScrolled = true;
        updateOffset();

        if (pendingSettle) {
            pendingSettle = false;

            // This parses as (dx < 0) == isRtl(): in LTR a zero or positive dx counts as forward,
            // and in RTL a negative one does.
            boolean scrollingForward = dy > 0 || (dy == 0 && dx < 0 == isRtl());
            // Example: first visible page 4 with a 30 px offset while scrolling forward targets
            // page 5; with offset 0 it targets page 4.
            targetPosition = scrollingForward && offsetState.offsetPixels != 0
                    ? offsetState.position + 1
                    : offsetState.position;
            if (currentPosition != targetPosition) {

                dispatchPageSelected(targetPosition);
            }
        } else if (scrollState == SCROLL_STATE_IDLE) {

            if (offsetState.position != RecyclerView.NO_POSITION) {
                dispatchPageSelected(offsetState.position);
            }
        }

        if (offsetState.position != RecyclerView.NO_POSITION) {
            dispatchPageScrolled(offsetState.position, offsetState.offset, offsetState.offsetPixels);
        }

        // The cycle ends once the target page is aligned, or any page when there is no target,
        // unless the callback was last told dragging.
        if ((offsetState.position == targetPosition || targetPosition == NO_POSITION)
                && offsetState.offsetPixels == 0 && dispatchedState != SCROLL_STATE_DRAGGING) {

            dispatchScrollState(SCROLL_STATE_IDLE);
            reset();
        }
    }

    private void onDragStateChanged(boolean isRefresh) {

        dragTriggered = isRefresh;
        scrollState = isRefresh ? SCROLL_STATE_FORCE_DRAG : SCROLL_STATE_DRAGGING;

        if (targetPosition != NO_POSITION) {

            // A drag that interrupts a settle starts from the page the settle was heading for.
            currentPosition = targetPosition;
            targetPosition = NO_POSITION;
        } else if (currentPosition == NO_POSITION) {

            // The first drag of a cycle takes the first visible page as its start.
            currentPosition = findCurrentPosition();
        }

        dispatchScrollState(SCROLL_STATE_DRAGGING);
    }

    /**
     * dispatchedState is set directly, so resetting sends no idle event by itself.
     */
    private void reset() {
        scrollState = SCROLL_STATE_IDLE;
        dispatchedState = SCROLL_STATE_IDLE;
        offsetState.reset();
        currentPosition = NO_POSITION;
        targetPosition = NO_POSITION;
        pendingSettle = false;
        hasScrolled = false;
        dragTriggered = false;
    }

    public void setUserCallback(ViewPager2.OnPageChangeCallback callback) {
        userCallback = callback;
    }

    public boolean isIdle() {
        return dispatchedState == SCROLL_STATE_IDLE;
    }

    boolean isDragTriggered() {
        return dragTriggered;
    }

    public float getCurrentOffset() {
        updateOffset();
        // Example: page 3 scrolled a quarter of the way gives 3.25; with no visible page the
        // result is -1.0.
        return offsetState.position + offsetState.offset;
    }

    /**
     * Holds the first visible page, its fractional offset and its offset in pixels; one instance
     * is reused for every update.
     */
    static final class ScrollPosition {
        int position;

        float offset;

        int offsetPixels;

        void reset() {
            position = RecyclerView.NO_POSITION;
            offset = 0;
            offsetPixels = 0;
        }
    }
}
