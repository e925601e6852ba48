package com.facebook.feed.ui.footer;

import android.content.Context;

import com.facebook.R;

/**
 * The footer of a story on its permalink: its like and comment counts. When content (the
 * comments) follows it, it keeps no space of its own below.
 */
public class PermalinkFeedbackView extends StoryCondensedFeedback {
  private final int bottomPadding;

  public PermalinkFeedbackView(Context context) {
    super(context);
    bottomPadding = getResources().getDimensionPixelSize(R.dimen.permalink_feedback_bottom_padding);
    setPermalinkFooterHasContent(false);
  }

  public void setPermalinkFooterHasContent(boolean hasContent) {
    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), hasContent ? 0 : bottomPadding);
  }
}
