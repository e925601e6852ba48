/*
 * Tracks one touch stream to decide whether it was a tap. ACTION_DOWN records where and when the
 * press began, and moves and the release are checked against a distance slop. The release is also
 * checked against the long-press timeout before the click listener is called. isCapturingGesture
 * is true from the press until the release or a cancel.
 */
package com.facebook.drawablehierarchy.controller;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import javax.annotation.Nullable;

/**
 * Recognizes a tap (a press released near where it started, within the long-press time) and
 * tells the click listener of it.
 */
public class GestureDetector {
  private final float singleTapSlopPx;
  private final long singleTapTimeoutMs;
  @Nullable private GestureDetector$ClickListener clickListener;
  private boolean isCapturingGesture;
  private boolean isClickCandidate;
  private long actionDownTime;
  private float actionDownX;
  private float actionDownY;

  public GestureDetector(Resources resources) {
    // 8dp, the platform's default touch slop.
    this.singleTapSlopPx = 8 * resources.getDisplayMetrics().density;
    // A press held longer than this is not a tap, even if it never moved.
    this.singleTapTimeoutMs = ViewConfiguration.getLongPressTimeout();
    init();
  }

  /** Forgets any gesture in progress and the click listener. */
  public void init() {
    clickListener = null;
    reset();
  }

  /** Forgets any gesture in progress. */
  public void reset() {
    isCapturingGesture = false;
    isClickCandidate = false;
  }

  public void setClickListener(@Nullable GestureDetector$ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public boolean isCapturingGesture() {
    return isCapturingGesture;
  }

  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        isCapturingGesture = true;
        isClickCandidate = true;
        actionDownTime = event.getEventTime();
        actionDownX = event.getX();
        actionDownY = event.getY();
        break;
      // Once a move leaves the slop the gesture can no longer be a tap, even if the finger comes
      // back.
      case MotionEvent.ACTION_MOVE:
        if (Math.abs(event.getX() - actionDownX) > singleTapSlopPx
            || Math.abs(event.getY() - actionDownY) > singleTapSlopPx) {
          isClickCandidate = false;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        isCapturingGesture = false;
        isClickCandidate = false;
        break;
      case MotionEvent.ACTION_UP:
        isCapturingGesture = false;
        if (Math.abs(event.getX() - actionDownX) > singleTapSlopPx
            || Math.abs(event.getY() - actionDownY) > singleTapSlopPx) {
          isClickCandidate = false;
        }
        // Example: pressed at 1000 ms and released at 1300 ms within the slop, with a 500 ms
        // timeout, this is a tap; released at 1600 ms it is not.
        if (isClickCandidate
            && event.getEventTime() - actionDownTime <= singleTapTimeoutMs
            && clickListener != null) {
          clickListener.onClick();
        }
        isClickCandidate = false;
        break;
      default:
        break;
    }
    // Every event is claimed, whatever its action.
    return true;
  }
}
