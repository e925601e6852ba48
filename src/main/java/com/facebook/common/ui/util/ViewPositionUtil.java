package com.facebook.common.ui.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tells whether a touch falls on a view.
 */
public final class ViewPositionUtil {
  private ViewPositionUtil() {
  }

  /**
   * True when the event's point on the screen lies inside the view's visible bounds.
   */
  public static boolean isEventInsideView(MotionEvent event, View view) {
    Rect bounds = new Rect();
    if (!view.getGlobalVisibleRect(bounds)) {
      return false;
    }
    int[] onScreen = new int[2];
    int[] inWindow = new int[2];
    view.getLocationOnScreen(onScreen);
    view.getLocationInWindow(inWindow);
    bounds.offset(onScreen[0] - inWindow[0], onScreen[1] - inWindow[1]);
    return bounds.contains((int) event.getRawX(), (int) event.getRawY());
  }

  public static boolean isEventWithinView(MotionEvent event, View view) {
    return isEventInsideView(event, view);
  }
}
