package com.facebook.orca.common.util;

import android.view.ViewGroup;

/**
 * Sizes for showing something of a given size at another height, keeping its aspect ratio.
 */
public class ScaleViewUtil {

  private ScaleViewUtil() {
  }

  /**
   * Layout params of the given height and the width that keeps sourceWidth to sourceHeight; for
   * example 50 high for a 400 by 300 source gives 67 by 50. A source without height gives width 0.
   */
  public static ViewGroup.LayoutParams getScaledLayoutParams(
      int height, int sourceWidth, int sourceHeight) {
    int width = sourceHeight <= 0 ? 0 : Math.round((float) sourceWidth * height / sourceHeight);
    return new ViewGroup.LayoutParams(width, height);
  }
}
