package com.facebook.widget.touch;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Makes a small view easier to tap: a touch delegate, set on its parent, that hands the touches
 * around the view on to it.
 */
public class TouchDelegateUtils {

  private TouchDelegateUtils() {
  }

  /**
   * A delegate for the view's area grown by the margin (in pixels) on every side; a negative
   * margin gives the view the whole area of its parent. Call it once the view is laid out.
   */
  public static TouchDelegate createTouchDelegate(View view, int margin) {
    Rect area = new Rect();
    if (margin < 0 && view.getParent() instanceof View) {
      View parent = (View) view.getParent();
      area.set(0, 0, parent.getWidth(), parent.getHeight());
    } else {
      view.getHitRect(area);
      area.inset(-Math.max(margin, 0), -Math.max(margin, 0));
    }
    return new TouchDelegate(area, view);
  }
}
