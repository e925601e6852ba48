package com.facebook.ui.statusbar;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

public class StatusBarUtil {

  private final Resources resources;

  /**
   * -1 means not yet computed; only positive values count as cached.
   */
  private int statusBarHeight = -1;

  public StatusBarUtil(Resources resources) {
    this.resources = resources;
  }

  public int getStatusBarHeight(Window window) {
    // Already computed statusBar height
    if (statusBarHeight > 0) {
      return statusBarHeight;
    }

    // First, try to read status bar height from resources.
    // If that fails, measure the window's visible frame, and finally
    // fall back to 25dp.
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    // getIdentifier returns 0 when the resource is missing.
    if (resourceId > 0) {
      int pixel = resources.getDimensionPixelSize(resourceId);
      if (pixel > 0) {
        statusBarHeight = pixel;
        return statusBarHeight;
      }
    }
    // The window may be null, which skips measuring.
    if (window != null) {
      Rect rect = new Rect();
      View contentView = window.getDecorView();
      contentView.getWindowVisibleDisplayFrame(rect);
      if (rect.top > 0) {
        statusBarHeight = rect.top;
        return statusBarHeight;
      }
    }
    // The fallback is cached too, so later calls with a window never measure. At density 2, 25dp
    // gives 50px.
    statusBarHeight = (int) dpToPx(25);
    return statusBarHeight;
  }

  private float dpToPx(float dp) {
    DisplayMetrics metrics = resources.getDisplayMetrics();
    return dp * metrics.density;
  }
}
