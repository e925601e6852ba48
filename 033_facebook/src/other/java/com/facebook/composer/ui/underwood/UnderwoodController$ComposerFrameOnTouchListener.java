package com.facebook.composer.ui.underwood;

import android.view.MotionEvent;
import android.view.View;

class UnderwoodController$ComposerFrameOnTouchListener implements View.OnTouchListener {
    final UnderwoodController controller;

    UnderwoodController$ComposerFrameOnTouchListener(UnderwoodController underwoodController) {
        this.controller = underwoodController;
    }

    // Forwards touches on the composer frame to the target view, if there is one.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // With no target view, returning false leaves the touch for normal handling.
        if (this.controller.touchTargetView == null) {
            return false;
        }
        // Returning true consumes the event, so the frame's own handling never sees forwarded
        // touches.
        this.controller.touchTargetView.dispatchTouchEvent(motionEvent);
        return true;
    }
}
