package com.facebook.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line label that shrinks its text to fit its width instead of cutting it, down to four
 * fifths of the size it was given; that size is the largest it uses.
 */
public class SimpleVariableTextLayoutView extends TextView {
  private static final float MIN_SCALE = 0.8f;

  private float maxTextSize;

  public SimpleVariableTextLayoutView(Context context) {
    this(context, null);
  }

  public SimpleVariableTextLayoutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSingleLine(true);
    maxTextSize = getTextSize();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0) {
      fitText(available);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  private void fitText(int availableWidth) {
    CharSequence text = getText();
    float size = maxTextSize;
    android.graphics.Paint paint = new android.graphics.Paint(getPaint());
    paint.setTextSize(size);
    float width = paint.measureText(text, 0, text.length());
    if (width > availableWidth) {
      size = Math.max(maxTextSize * MIN_SCALE, size * availableWidth / width);
    }
    if (size != getTextSize()) {
      super.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
    }
  }

  /** Shows the text, fitted to the width as above. */
  public void setData(String text) {
    setText(text);
  }

  @Override
  public void setTextSize(int unit, float size) {
    super.setTextSize(unit, size);
    maxTextSize = getTextSize();
  }
}
