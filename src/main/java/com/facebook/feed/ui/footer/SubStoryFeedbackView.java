package com.facebook.feed.ui.footer;

import android.content.Context;

/**
 * The footer of a sub-story: its like and comment counts.
 */
public class SubStoryFeedbackView extends StoryCondensedFeedback {
  public SubStoryFeedbackView(Context context) {
    super(context);
  }
}
