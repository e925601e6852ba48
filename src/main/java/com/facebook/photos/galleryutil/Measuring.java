package com.facebook.photos.galleryutil;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

/**
 * Where a view stands in a window, for animating a photo from it to a full screen gallery.
 */
public class Measuring {
  private Measuring() {
  }

  /**
   * The view's bounds on screen, with the top measured from the top of the window's visible
   * frame (below the status bar), where the gallery's views are laid out.
   */
  public static Rect measureViewRect(Window window, View view) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    Rect frame = new Rect();
    window.getDecorView().getWindowVisibleDisplayFrame(frame);
    int left = location[0];
    int top = location[1] - frame.top;
    return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
  }
}
