package com.facebook.common.util;

import android.text.TextDirectionHeuristics;
import android.view.View;

/**
 * Tells whether text reads right to left.
 */
public final class TextRTLUtil {
  private TextRTLUtil() {
  }

  /**
   * True when the first strong character of the text's first characters is right-to-left; with
   * no strong character, the view's layout direction decides.
   */
  public static boolean isRtlText(View view, CharSequence text, int length) {
    if (text == null || length <= 0) {
      return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
    int count = Math.min(length, text.length());
    return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
        ? TextDirectionHeuristics.FIRSTSTRONG_RTL.isRtl(text, 0, count)
        : TextDirectionHeuristics.FIRSTSTRONG_LTR.isRtl(text, 0, count);
  }
}
