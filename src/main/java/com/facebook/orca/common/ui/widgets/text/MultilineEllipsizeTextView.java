/*
 * Measures and draws its text itself through a cached StaticLayout, trimmed when it wraps past
 * maxLines. setText and setTypeface drop the cache, onMeasure rebuilds it for the measured width
 * minus padding, and onDraw builds one only if drawing comes first.
 */
package com.facebook.orca.common.ui.widgets.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws its text over up to maxLines lines and ends the last shown line with an ellipsis when the
 * text does not fit. Reads android:textSize, android:textColor and android:maxLines.
 */
public class MultilineEllipsizeTextView extends View {
  /**
   * Order matters: the indexes 0, 1 and 2 read in the constructor refer to these entries.
   */
  private static final int[] ATTRS = {
      android.R.attr.textSize, android.R.attr.textColor, android.R.attr.maxLines};
  private static final String ELLIPSIS = "\u2026";

  private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
  private CharSequence text = "";
  private int maxLines;
  private Layout layout;

  public MultilineEllipsizeTextView(Context context) {
    this(context, null);
  }

  public MultilineEllipsizeTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MultilineEllipsizeTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyle, 0);
    // Without the attribute the size defaults to 14 scaled pixels, so it follows the font scale.
    paint.setTextSize(a.getDimension(0, 14 * context.getResources().getDisplayMetrics().scaledDensity));
    paint.setColor(a.getColor(1, 0xff000000));
    maxLines = a.getInt(2, Integer.MAX_VALUE);
    a.recycle();
  }

  public void setText(CharSequence text) {
    this.text = text == null ? "" : text;
    // The cached layout fits the old text, so it is dropped and a remeasure requested.
    layout = null;
    requestLayout();
    invalidate();
  }

  public CharSequence getText() {
    return text;
  }

  public Typeface getTypeface() {
    return paint.getTypeface();
  }

  public float getTextSize() {
    return paint.getTextSize();
  }

  public void setTextColor(int color) {
    paint.setColor(color);
    invalidate();
  }

  /**
   * Like TextView: a style the typeface lacks is faked with a bold stroke or a skew.
   */
  public void setTypeface(Typeface tf, int style) {
    Typeface typeface = tf == null ? Typeface.defaultFromStyle(style) : Typeface.create(tf, style);
    paint.setTypeface(typeface);
    // Style bits the typeface cannot supply: asking for BOLD_ITALIC of a typeface that only has
    // BOLD leaves ITALIC, so the text gets a skew instead.
    int missing = style & ~(typeface == null ? 0 : typeface.getStyle());
    paint.setFakeBoldText((missing & Typeface.BOLD) != 0);
    paint.setTextSkewX((missing & Typeface.ITALIC) != 0 ? -0.25f : 0);
    layout = null;
    requestLayout();
    invalidate();
  }

  private Layout makeLayout(int width) {
    Layout full = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    if (full.getLineCount() <= maxLines) {
      return full;
    }
    // Drop characters from the end of the last kept line until it fits with the ellipsis.
    int end = full.getLineEnd(maxLines - 1);
    // Each pass drops one character: with maxLines 2 and three wrapped lines, end starts at the
    // end of line two; if text plus ellipsis still spills onto a third line, end shrinks by one
    // and it tries again.
    while (end > 0) {
      SpannableStringBuilder shown = new SpannableStringBuilder(text, 0, end).append(ELLIPSIS);
      Layout candidate = new StaticLayout(shown, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
      if (candidate.getLineCount() <= maxLines) {
        return candidate;
      }
      end--;
    }
    // Reached only when no non-empty prefix fits with the ellipsis.
    return new StaticLayout(ELLIPSIS, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    if (widthMode == MeasureSpec.UNSPECIFIED) {
      // Unbounded width: as wide as the whole text on one line, plus padding.
      width = (int) Math.ceil(Layout.getDesiredWidth(text, paint)) + getPaddingLeft() + getPaddingRight();
    }
    // Clamped so padding wider than the view cannot give a negative wrap width.
    int textWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
    layout = makeLayout(textWidth);
    int height = layout.getHeight() + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // A draw without a prior measure builds the layout from the current width.
    if (layout == null) {
      layout = makeLayout(Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()));
    }
    canvas.save();
    canvas.translate(getPaddingLeft(), getPaddingTop());
    layout.draw(canvas);
    canvas.restore();
  }
}
