package com.facebook.graphql.model;

import android.text.Spannable;

/**
 * A text view that shows a FeedStorySpannableString. A text view keeps a copy of the text it is
 * given, so a changed text is given to it again.
 */
public interface FeedStorySpannableString$TextViewCallback {
  void setTextAndSpannable(Spannable spannable);
}
