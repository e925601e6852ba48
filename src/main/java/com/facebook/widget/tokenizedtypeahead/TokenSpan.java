package com.facebook.widget.tokenizedtypeahead;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

/**
 * A picked token in the text of a {@link TokenizedAutoCompleteTextView}: drawn in place of its
 * text as the token's name, plain or on a rounded background, and highlighted while selected.
 */
public class TokenSpan extends ReplacementSpan {
  private static final float CORNER_RADIUS = 6f;
  private static final float PADDING = 8f;

  private final BaseToken token;
  private final boolean plainText;
  private final int textColor;
  private final int iconColor;
  private final int highlightColor;
  private boolean selected;

  TokenSpan(BaseToken token, boolean plainText, int textColor, int iconColor, int highlightColor) {
    this.token = token;
    this.plainText = plainText;
    this.textColor = textColor;
    this.iconColor = iconColor;
    this.highlightColor = highlightColor;
  }

  public BaseToken getToken() {
    return token;
  }

  boolean isSelected() {
    return selected;
  }

  void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public int getSize(
      Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
    return Math.round(paint.measureText(token.getDisplayName()) + 2 * PADDING);
  }

  @Override
  public void draw(
      Canvas canvas,
      CharSequence text,
      int start,
      int end,
      float x,
      int top,
      int y,
      int bottom,
      Paint paint) {
    int oldColor = paint.getColor();
    if (selected || !plainText) {
      // A chip in the token's colour; the selection highlight replaces it while selected.
      paint.setColor(selected ? highlightColor : iconColor);
      paint.setAlpha(selected ? 255 : 40);
      canvas.drawRoundRect(
          new RectF(x, top, x + getSize(paint, text, start, end, null), bottom),
          CORNER_RADIUS,
          CORNER_RADIUS,
          paint);
    }
    paint.setColor(selected ? 0xFFFFFFFF : textColor);
    canvas.drawText(token.getDisplayName(), x + PADDING, y, paint);
    paint.setColor(oldColor);
  }
}
