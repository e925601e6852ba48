package com.facebook.text;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.widget.TextView;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands out the spans that set story text in the app's fonts. Each call returns a new span, since
 * one span object can mark only one range of a text.
 */
@Singleton
public class CustomFontUtil {
  private static final CustomFontUtil INSTANCE = new CustomFontUtil();

  private final Typeface regular = Typeface.create("sans-serif", Typeface.NORMAL);
  private final Typeface bold = Typeface.create("sans-serif", Typeface.BOLD);

  @Inject
  public CustomFontUtil() {
  }

  public static CustomFontUtil getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /** The span for text set in the app's font, at the weight the text already has. */
  public MetricAffectingSpan getFontSpan() {
    return new FontSpan(regular);
  }

  /** The span for bold text, such as an attachment's title next to its description. */
  public MetricAffectingSpan getBoldSpan() {
    return new FontSpan(bold);
  }

  /** Sets a whole text view in the app's font. */
  public void setFont(TextView textView) {
    textView.setTypeface(regular);
  }

  /** The span for attachment titles. */
  public MetricAffectingSpan getTitleSpan() {
    return new FontSpan(bold);
  }

  /**
   * Sets the typeface, keeping any style of the text's own typeface that this one lacks (a bold
   * range stays bold in the regular font).
   */
  static class FontSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    FontSpan(Typeface typeface) {
      this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
      apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
      apply(paint);
    }

    private void apply(Paint paint) {
      Typeface old = paint.getTypeface();
      int oldStyle = old == null ? 0 : old.getStyle();
      int missing = oldStyle & ~typeface.getStyle();
      if ((missing & Typeface.BOLD) != 0) {
        paint.setFakeBoldText(true);
      }
      if ((missing & Typeface.ITALIC) != 0) {
        paint.setTextSkewX(-0.25f);
      }
      paint.setTypeface(typeface);
    }
  }
}
