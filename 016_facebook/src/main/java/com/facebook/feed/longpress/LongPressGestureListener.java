/*
 * Tracks whether the current touch sequence has turned into a long press. onDown clears the flag
 * at the start of each sequence, and onLongPress sets it and notifies the callback. setLongPressed
 * lets the owner clear the flag after handling it. The other callbacks return false or do nothing,
 * so this listener consumes no events.
 */
package com.facebook.feed.longpress;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * This class provides a listener for long press gesture events. Register it with
 * an instance of {@link android.support.v4.view.GestureDetectorCompat} to use.
 */
public class LongPressGestureListener implements GestureDetector.OnGestureListener {
  private LongPressGestureListener$LongPressListener longPressListener;
  private boolean longPressed = false;

  public LongPressGestureListener(LongPressGestureListener$LongPressListener listener) {
    longPressListener = listener;
  }

  @Override
  public boolean onDown(MotionEvent event) {
    // Each new down event starts a new gesture, so a long press from an earlier gesture does not
    // carry over.
    longPressed = false;
    return false;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    return false;
  }

  @Override
  public void onLongPress(MotionEvent event) {
    longPressed = true;
    // The flag is set before the callback, so a callback that calls setLongPressed(false) leaves
    // the flag cleared.
    longPressListener.onLongPress(event);
  }

  public void setLongPressed(boolean pressed) {
    longPressed = pressed;
  }

  public boolean isLongPressed() {
    return longPressed;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

  @Override
  public void onShowPress(MotionEvent e) { }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }
}
