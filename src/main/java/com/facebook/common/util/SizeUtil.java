package com.facebook.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts between density-independent pixels (dp), scaled pixels (sp) and screen pixels, by the
 * display metrics of the given context or resources. Pixel results are rounded to the nearest
 * pixel.
 */
public final class SizeUtil {
  private SizeUtil() {
  }

  public static int dpToPx(Context context, float dp) {
    return dpToPx(context.getResources(), dp);
  }

  public static int dpToPx(Resources resources, float dp) {
    return Math.round(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
  }

  public static float convertPixelsToDp(Context context, float px) {
    return px / context.getResources().getDisplayMetrics().density;
  }

  public static float pixelsToDp(Resources resources, float px) {
    return px / resources.getDisplayMetrics().density;
  }

  /**
   * The size of a dimension resource in whole pixels.
   */
  public static int getDimensionPixelSize(Resources resources, int dimenRes) {
    return resources.getDimensionPixelSize(dimenRes);
  }

  public static int getPixelSize(Resources resources, int dimenRes) {
    return resources.getDimensionPixelSize(dimenRes);
  }

  /**
   * A text size dimension resource in pixels.
   */
  public static int getTextSize(Resources resources, int dimenRes) {
    return resources.getDimensionPixelSize(dimenRes);
  }

  /**
   * A dimension resource in scaled pixels, for TextView.setTextSize(float).
   */
  public static float dimensionToSp(Resources resources, int dimenRes) {
    return resources.getDimension(dimenRes) / resources.getDisplayMetrics().scaledDensity;
  }

  public static int getScreenHeight(Resources resources) {
    return resources.getDisplayMetrics().heightPixels;
  }
}
