package com.facebook.ufiservices.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import javax.annotation.Nullable;

/**
 * The "Continue reading" link at the end of a shortened text. It is drawn in the link colour
 * without an underline, and hands taps to the listener it was made with.
 */
public class ContinueReadingSpan extends ClickableSpan {
  protected final Context context;
  @Nullable private final View.OnClickListener listener;

  public ContinueReadingSpan(Context context, @Nullable View.OnClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void onClick(View widget) {
    if (listener != null) {
      listener.onClick(widget);
    }
  }

  @Override
  public void updateDrawState(TextPaint paint) {
    paint.setColor(paint.linkColor);
    paint.setUnderlineText(false);
  }
}
