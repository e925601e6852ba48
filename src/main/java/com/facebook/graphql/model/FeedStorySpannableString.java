package com.facebook.graphql.model;

import android.text.SpannableString;

import javax.annotation.Nullable;

/**
 * The linkified title or message of a story. An inline image of the text arrives after the text
 * is shown; the text view showing it registers as the callback so it can show the text again
 * with the image.
 */
public class FeedStorySpannableString extends SpannableString {
  @Nullable private FeedStorySpannableString$TextViewCallback textViewCallback;

  public FeedStorySpannableString(CharSequence source) {
    super(source);
  }

  public void setTextViewCallback(@Nullable FeedStorySpannableString$TextViewCallback callback) {
    this.textViewCallback = callback;
  }

  /**
   * Shows the text again in the view that shows it now, if any, after its spans changed.
   */
  public void notifyTextChanged() {
    FeedStorySpannableString$TextViewCallback callback = textViewCallback;
    if (callback != null) {
      callback.setTextAndSpannable(this);
    }
  }
}
