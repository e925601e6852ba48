package com.facebook.resources;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * Sets the compound drawables of a text view by start and end rather than left and right, so
 * they swap sides in right-to-left layouts.
 */
public class TextViewUtils {

  private TextViewUtils() {
  }

  public static void setCompoundDrawables(
      TextView textView,
      @Nullable Drawable start,
      @Nullable Drawable top,
      @Nullable Drawable end,
      @Nullable Drawable bottom) {
    if (Build.VERSION.SDK_INT >= 17) {
      textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    } else {
      textView.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
    }
  }

  /**
   * The same with drawable resource ids; 0 means no drawable.
   */
  public static void setCompoundDrawableResources(
      TextView textView, int start, int top, int end, int bottom) {
    if (Build.VERSION.SDK_INT >= 17) {
      textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    } else {
      textView.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
    }
  }

  /**
   * Sets the start and end drawables and keeps the top and bottom ones.
   */
  public static void setCompoundDrawablesRelative(
      TextView textView, @Nullable Drawable start, @Nullable Drawable end) {
    Drawable[] current = Build.VERSION.SDK_INT >= 17
        ? textView.getCompoundDrawablesRelative()
        : textView.getCompoundDrawables();
    setCompoundDrawables(textView, start, current[1], end, current[3]);
  }

  /**
   * The text the view shows as laid out: up to the end of its last visible line (an ellipsized or
   * cut line ends where the layout ends it); the whole text before the first layout; null when the
   * view is not shown.
   */
  @Nullable
  public static String getTextLayoutState(TextView textView) {
    if (textView.getVisibility() != View.VISIBLE || textView.getText() == null) {
      return null;
    }
    CharSequence text = textView.getText();
    Layout layout = textView.getLayout();
    if (layout == null || layout.getLineCount() == 0) {
      return text.toString();
    }
    int maxLines = textView.getMaxLines();
    int lastLine = (maxLines > 0 ? Math.min(layout.getLineCount(), maxLines) : layout.getLineCount()) - 1;
    int end = layout.getLineEnd(lastLine) - layout.getEllipsisCount(lastLine);
    return text.subSequence(0, Math.max(0, Math.min(end, text.length()))).toString();
  }
}
