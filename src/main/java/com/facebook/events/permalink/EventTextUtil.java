package com.facebook.events.permalink;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

/**
 * Text helpers of the event permalink's header lines.
 */
public final class EventTextUtil {
  private EventTextUtil() {
  }

  /**
   * The text with the first occurrence of part in bold; the text unstyled when part is not in
   * it.
   */
  public static Spannable styleSubstring(String text, String part) {
    SpannableString styled = new SpannableString(text);
    int start = text.indexOf(part);
    if (start >= 0) {
      styled.setSpan(
          new StyleSpan(Typeface.BOLD),
          start,
          start + part.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return styled;
  }
}
