/*
 * Draws a badge in onDraw after the normal text, without any part in measurement, so the view's
 * size and padding must leave room for it. The badge paint starts as a copy of the text paint and
 * can be restyled on its own; each setter only invalidates. The badge box is the badge text's
 * width and glyph height plus a padding of one third of the text size on every side, centred
 * vertically in the view.
 */
package com.facebook.fbui.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nullable;

/**
 * A text with a badge (a short text such as a count, on a background) drawn beside it: right
 * after the text, or at the far end of the view.
 */
public class BadgeTextView extends FbTextView {

  /**
   * Where the badge goes.
   */
  public enum BadgePlacement {
    NEXT_TO_TEXT,
    AWAY_FROM_TEXT
  }

  private final TextPaint badgePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
  private final Rect badgeTextBounds = new Rect();
  @Nullable private CharSequence badgeText;
  @Nullable private Drawable badgeBackground;
  private BadgePlacement badgePlacement = BadgePlacement.NEXT_TO_TEXT;

  public BadgeTextView(Context context) {
    this(context, null);
  }

  public BadgeTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BadgeTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Copied at construction; later changes to the view's own paint do not reach the badge.
    badgePaint.set(getPaint());
  }

  public void setBadgeText(@Nullable CharSequence badgeText) {
    this.badgeText = badgeText;
    invalidate();
  }

  /** Takes the badge text's size and colour from a text appearance style. */
  public void setBadgeTextAppearance(Context context, int styleResId) {
    TypedArray a = context.obtainStyledAttributes(styleResId,
        new int[] {android.R.attr.textSize, android.R.attr.textColor});
    // Indices follow the order of the attribute array; an attribute the style lacks keeps its
    // current value.
    badgePaint.setTextSize(a.getDimension(0, badgePaint.getTextSize()));
    badgePaint.setColor(a.getColor(1, badgePaint.getColor()));
    a.recycle();
    invalidate();
  }

  public void setBadgeBackground(int drawableResId) {
    // 0 clears the background, and the badge text is then drawn bare.
    badgeBackground = drawableResId == 0 ? null : getResources().getDrawable(drawableResId);
    invalidate();
  }

  public void setBadgePlacement(BadgePlacement badgePlacement) {
    this.badgePlacement = badgePlacement;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (TextUtils.isEmpty(badgeText)) {
      return;
    }
    String text = badgeText.toString();
    badgePaint.getTextBounds(text, 0, text.length(), badgeTextBounds);
    // With text size 30 the padding is 10; a measured width of 42 gives width 62, and a glyph
    // height of 22 gives height 42.
    int padding = Math.round(badgePaint.getTextSize() / 3);
    int width = Math.round(badgePaint.measureText(text)) + 2 * padding;
    int height = badgeTextBounds.height() + 2 * padding;
    int left;
    if (badgePlacement == BadgePlacement.AWAY_FROM_TEXT) {
      // The badge's right edge meets the inner edge of the right compound padding.
      left = getWidth() - getCompoundPaddingRight() - width;
    } else {
      // Only the first line's width counts, and 0 before the text has a layout; the badge starts
      // one padding after it.
      float textWidth = getLayout() == null ? 0 : getLayout().getLineWidth(0);
      left = getCompoundPaddingLeft() + Math.round(textWidth) + padding;
    }
    int top = (getHeight() - height) / 2;
    if (badgeBackground != null) {
      badgeBackground.setBounds(left, top, left + width, top + height);
      badgeBackground.draw(canvas);
    }
    // bounds.top is the offset from the baseline up to the highest glyph, normally negative, so
    // subtracting it puts the glyph tops one padding below the box top.
    canvas.drawText(text, left + padding, top + padding - badgeTextBounds.top, badgePaint);
  }
}
