/*
 * Finds the status bar height in pixels and caches it, trying the platform dimension resource
 * first, then the top of the window's visible frame, then a 25dp default.
 */
package com.facebook.ui.statusbar;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Window;

public class StatusBarUtil {
  private final Resources resources;
  private int cachedStatusBarHeight = -1;

  public StatusBarUtil(Resources resources) {
    this.resources = resources;
  }

  public int getStatusBarHeight(Window window) {
    // Every path stores a positive value, so only the first call does a lookup; the starting -1
    // means not found yet.
    if (cachedStatusBarHeight > 0) {
      return cachedStatusBarHeight;
    }

    int statusBarIdentifier = resources.getIdentifier("status_bar_height", "dimen", "android");
    if (statusBarIdentifier > 0) {
      int statusBarNumDp = resources.getDimensionPixelSize(statusBarIdentifier);
      if (statusBarNumDp > 0) {
        this.cachedStatusBarHeight = statusBarNumDp;
        return cachedStatusBarHeight;
      }
    }

    if (window != null) {
      Rect windowFrame = new Rect();
      window.getDecorView().getWindowVisibleDisplayFrame(windowFrame);
      if (windowFrame.top > 0) {
        this.cachedStatusBarHeight = windowFrame.top;
        return this.cachedStatusBarHeight;
      }
    }

    // fallback to a 25dp height when all else fails
    this.cachedStatusBarHeight = dpToPx(25);
    return this.cachedStatusBarHeight;
  }

  public int dpToPx(float dp) {
    float scale = resources.getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel: 25dp at density 1.5 gives 37.5 +
    // 0.5, which truncates to 38 px.
    return (int) (dp * scale + 0.5f);
  }

}
