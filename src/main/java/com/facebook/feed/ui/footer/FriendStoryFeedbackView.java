package com.facebook.feed.ui.footer;

import android.content.Context;

/**
 * The footer of a friend story: its like and comment counts.
 */
public class FriendStoryFeedbackView extends StoryCondensedFeedback {
  public FriendStoryFeedbackView(Context context) {
    super(context);
  }
}
