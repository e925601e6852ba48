/*
 * Gesture callbacks for CreativeEditingSwipeableLayout that consume single taps and scrolls.
 */
package com.facebook.photos.creativeediting.swipeable;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CreativeEditingSwipeableLayout$GestureListener extends GestureDetector.SimpleOnGestureListener {
    final CreativeEditingSwipeableLayout layout;

    CreativeEditingSwipeableLayout$GestureListener(CreativeEditingSwipeableLayout creativeEditingSwipeableLayout) {
        this.layout = creativeEditingSwipeableLayout;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Fills location with the tap's position relative to the layout's top-left corner on
        // screen.
        int[] location = new int[2];
        layout.computeTouchOffset(location, event);
        return true;
    }

    /**
     * Returning true marks every scroll as consumed without acting on it.
     */
    @Override
    public boolean onScroll(MotionEvent event, MotionEvent moveEvent, float distanceX, float distanceY) {
        return true;
    }
}
