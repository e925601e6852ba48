/*
 * Sets a view's layout width, height or both by editing its existing LayoutParams in place. Each
 * method calls setLayoutParams only when a value differs, so an unchanged size asks for no new
 * layout.
 */
package com.facebook.common.ui.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Changes a view's layout size, asking for a new layout only when the size changed.
 */
public final class LayoutParamsUtil {
  private LayoutParamsUtil() {
  }

  public static void setWidth(View view, int width) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    // Skipping equal values avoids setLayoutParams, which asks for a layout pass. The view must
    // already have layout params, or reading params.width throws.
    if (params.width != width) {
      params.width = width;
      view.setLayoutParams(params);
    }
  }

  public static void setHeight(View view, int height) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (params.height != height) {
      params.height = height;
      view.setLayoutParams(params);
    }
  }

  public static void setSize(View view, int width, int height) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    // One check and one call cover both sizes, so changing width and height together asks for one
    // layout, not two.
    if (params.width != width || params.height != height) {
      params.width = width;
      params.height = height;
      view.setLayoutParams(params);
    }
  }
}
