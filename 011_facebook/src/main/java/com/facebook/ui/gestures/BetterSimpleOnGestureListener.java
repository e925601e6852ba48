package com.facebook.ui.gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.common.time.RealtimeSinceBootClock;

/**
 * Gesture listener that only reports a double tap when the second tap is released
 * within 200 ms of being pressed.
 */
public class BetterSimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {

  private long lastTapTime;

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    long now = RealtimeSinceBootClock.getInstance().now();
    if (e.getAction() == MotionEvent.ACTION_DOWN) {
      lastTapTime = now;
    } else if (e.getAction() == MotionEvent.ACTION_UP) {
      // The 200 ms window runs from this second tap's press to its release, not from the first
      // tap.
      if (now - lastTapTime <= 200) {
        // Reset to 0 so a further release without a new press can't pass the check and fire twice.
        lastTapTime = 0;
        return handleDoubleTap(e);
      }
    }
    return false;
  }

  /**
   * Subclasses override this; the value is returned from onDoubleTapEvent, and the default false
   * leaves the event unconsumed.
   */
  public boolean handleDoubleTap(MotionEvent e) {
    return false;
  }
}
