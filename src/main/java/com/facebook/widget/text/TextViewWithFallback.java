package com.facebook.widget.text;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import javax.annotation.Nullable;

/**
 * A text view with a second, shorter text: when its text does not fit in the width it is given,
 * it shows the fallback text instead. Text that fits is shown as set. The view keeps to one line,
 * ellipsized at the end, unless its layout says otherwise.
 */
public class TextViewWithFallback extends BetterTextView {
  @Nullable private CharSequence fullText;
  @Nullable private CharSequence fallbackText;
  private boolean showingFallback;
  private boolean settingText;
  private int fallbackWidth;

  public TextViewWithFallback(Context context) {
    super(context);
    init();
  }

  public TextViewWithFallback(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TextViewWithFallback(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    if (getEllipsize() == null) {
      setEllipsize(TextUtils.TruncateAt.END);
    }
    if (getMaxLines() == Integer.MAX_VALUE) {
      setMaxLines(1);
    }
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    if (!settingText) {
      // A new text from a caller: show it in full again until measuring finds it does not fit.
      fullText = text;
      showingFallback = false;
    }
    super.setText(text, type);
  }

  /**
   * The text shown when the text does not fit; null shows the text, ellipsized.
   */
  public void setFallbackText(@Nullable CharSequence fallbackText) {
    this.fallbackText = fallbackText;
    if (showingFallback) {
      showText(fallbackText == null ? fullText : fallbackText);
    }
    requestLayout();
  }

  @Nullable
  public CharSequence getFallbackText() {
    return fallbackText;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    if (showingFallback && width != fallbackWidth) {
      // Another width may fit the full text: measure it again. At the same width the choice
      // stands, so setting the text here does not start a new layout pass every time.
      showingFallback = false;
      showText(fullText);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (!showingFallback && fallbackText != null && isEllipsized()) {
      showingFallback = true;
      fallbackWidth = width;
      showText(fallbackText);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  private boolean isEllipsized() {
    Layout layout = getLayout();
    if (layout == null || layout.getLineCount() == 0) {
      return false;
    }
    return layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
  }

  private void showText(@Nullable CharSequence text) {
    settingText = true;
    try {
      super.setText(text, BufferType.NORMAL);
    } finally {
      settingText = false;
    }
  }
}
