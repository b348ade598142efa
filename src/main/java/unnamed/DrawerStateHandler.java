/*
 * Keeps a drawer arrow icon in step with a drawer and can report when the drawer opens or closes.
 * While slidable is set, slide events move the arrow's progress; otherwise the arrow is held at 0.
 * A finished open or close snaps the arrow to 1 or 0. When notifyOnState is true, it also passes
 * openedState or closedState to the StateListener, if one is set.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerStateHandler implements DrawerLayout.DrawerListener {
    private boolean slidable;
    private DrawerArrowDrawable arrowDrawable;
    boolean notifyOnState;
    private int openedState;
    private int closedState;
    private StateListener stateListener;

    private void updateArrow(float progress) {
        if (arrowDrawable == null) {
            return;
        }
        // Mirroring flips only at the two ends, so a partial slide keeps whichever direction the
        // last full open or close chose.
        if (progress == 1) {
            arrowDrawable.setVerticalMirror(true);
        } else if (progress == 0) {
            arrowDrawable.setVerticalMirror(false);
        }
        arrowDrawable.setProgress(progress);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (slidable) {
            // Clamps the offset into 0..1, so an overshoot of 1.2 is drawn as 1 and -0.1 as 0.
            updateArrow(Math.min(1f, Math.max(0, slideOffset)));
        } else {
            updateArrow(0);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        updateArrow(1);
        if (notifyOnState) {
            notifyStateChanged(openedState);
        }
    }

    /**
     * Without a stateListener the state goes unreported.
     */
    void notifyStateChanged(int state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        updateArrow(0);
        if (notifyOnState) {
            notifyStateChanged(closedState);
        }
    }

    public interface StateListener {
        void onStateChanged(int state);
    }
}
