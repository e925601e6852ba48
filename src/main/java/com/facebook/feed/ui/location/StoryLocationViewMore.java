package com.facebook.feed.ui.location;

import android.content.Context;

/**
 * The view that stands for a story's further locations.
 */
public class StoryLocationViewMore extends StoryLocationView {
  public StoryLocationViewMore(Context context) {
    super(context, null);
  }
}
