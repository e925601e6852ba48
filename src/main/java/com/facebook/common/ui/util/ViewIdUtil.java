package com.facebook.common.ui.util;

import android.view.View;

/**
 * Ids for views made in code.
 */
public final class ViewIdUtil {
  private ViewIdUtil() {
  }

  /**
   * An id that no other generated id and no aapt id has.
   */
  public static int generateViewId() {
    return View.generateViewId();
  }
}
