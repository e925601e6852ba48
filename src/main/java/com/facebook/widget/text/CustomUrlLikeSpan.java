package com.facebook.widget.text;

import android.text.style.ClickableSpan;
import android.view.View;

import javax.annotation.Nullable;

/**
 * A span drawn like a link (in the link colour, underlined) whose click runs a handler rather
 * than opening a URL.
 */
public class CustomUrlLikeSpan extends ClickableSpan {

  /**
   * Runs when the span is clicked.
   */
  public abstract static class OnUrlClickHandler {
    public abstract void onUrlClick();
  }

  @Nullable private OnUrlClickHandler onUrlClickHandler;

  public void setOnUrlClickHandler(@Nullable OnUrlClickHandler handler) {
    this.onUrlClickHandler = handler;
  }

  @Override
  public void onClick(View widget) {
    if (onUrlClickHandler != null) {
      onUrlClickHandler.onUrlClick();
    }
  }
}
