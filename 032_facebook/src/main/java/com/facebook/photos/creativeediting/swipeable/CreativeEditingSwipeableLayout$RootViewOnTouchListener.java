/*
 * Touch listener the swipeable layout installs on itself; it forwards every event to the layout's
 * gesture detector.
 */
package com.facebook.photos.creativeediting.swipeable;

import android.view.MotionEvent;
import android.view.View;

class CreativeEditingSwipeableLayout$RootViewOnTouchListener implements View.OnTouchListener {
    final CreativeEditingSwipeableLayout layout;

    CreativeEditingSwipeableLayout$RootViewOnTouchListener(CreativeEditingSwipeableLayout creativeEditingSwipeableLayout) {
        this.layout = creativeEditingSwipeableLayout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returns true whatever the detector did, so the view keeps receiving the rest of each
        // gesture.
        layout.gestureDetector.onTouchEvent(event);
        return true;
    }
}
