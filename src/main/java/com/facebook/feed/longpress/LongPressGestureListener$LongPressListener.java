package com.facebook.feed.longpress;

import android.view.MotionEvent;

/**
 * Told when the gesture that LongPressGestureListener watches becomes a long press.
 */
public interface LongPressGestureListener$LongPressListener {
  void onLongPress(MotionEvent event);
}
