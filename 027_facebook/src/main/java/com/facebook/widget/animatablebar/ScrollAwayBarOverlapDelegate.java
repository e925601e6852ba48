/*
 * Fans a scrolling view's touch, scroll and layout events out to every registered bar controller,
 * and tracks vertical touch velocity so that each controller learns the fling speed when a gesture
 * ends. The host view calls trackVelocity from its touch handling, dispatchTouchEvent before its
 * own dispatch, onScrollChanged with vertical scroll deltas, and resetLayouts on configuration
 * changes.
 */
package com.facebook.widget.animatablebar;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import java.util.ArrayList;
import java.util.List;

public class ScrollAwayBarOverlapDelegate {
    /**
     * Kept in registration order and never removed from; adding the same controller twice makes it
     * receive every event twice.
     */
    private final List<ScrollAwayBarOverListViewController> controllers = new ArrayList();
    private VelocityTracker velocityTracker;
    private float yVelocity;

    /**
     * A controller registered while the host is attached has its layout reset at once; one added
     * before attachment is only reset by a later resetLayouts.
     */
    public final void addController(boolean isAttached, ScrollAwayBarOverListViewController controller) {
        this.controllers.add(controller);
        if (isAttached) {
            controller.resetLayout();
        }
    }

    public final void trackVelocity(MotionEvent motionEvent) {
        int len = this.controllers.size();
        switch (motionEvent.getAction()) {
            // ACTION_DOWN starts a gesture, either obtaining a tracker or clearing the existing
            // one, and zeroes the velocity so a tap with no move later reports 0.
            case 0:
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                yVelocity = 0f;
                velocityTracker.addMovement(motionEvent);
                return;
            // ACTION_UP and ACTION_CANCEL both end the gesture: the tracker is returned to the
            // pool and each controller gets the last velocity computed during a move.
            case 1:
            case 3:
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                for (int i = 0; i < len; i++) {
                    controllers.get(i).onFlingVelocity(yVelocity);
                }
                return;
            // On ACTION_MOVE, computeCurrentVelocity(1000) makes getYVelocity return pixels per
            // second. A tracker is obtained here too in case no down event was seen. Multi-touch
            // actions carry the pointer index in getAction(), so they do not match 0 to 3 and fall
            // through to default.
            case 2:
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(motionEvent);
                velocityTracker.computeCurrentVelocity(1000);
                yVelocity = velocityTracker.getYVelocity();
                return;
            default:
                return;
        }
    }

    public final void dispatchTouchEvent(MotionEvent ev) {
        int len = controllers.size();
        for (int i = 0; i < len; i++) {
            controllers.get(i).onTouchDispatched(ev);
        }
    }

    public final void resetLayouts() {
        int len = controllers.size();
        for (int i = 0; i < len; i++) {
            controllers.get(i).resetLayout();
        }
    }

    public final void reset() {
        int len = controllers.size();
        for (int i = 0; i < len; i++) {
            controllers.get(i).reset();
        }
    }

    /**
     * Forwards only the vertical scroll delta to each controller in order.
     */
    public final void onScrollChanged(int scrollDelta) {
        for (ScrollAwayBarOverListViewController controller : controllers) {
            controller.onScrollChanged(scrollDelta);
        }
    }
}
