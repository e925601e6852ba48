package com.facebook.feed.ui.location;

import android.content.Context;

/**
 * The location of a story as the place it names.
 */
public class StoryLocationViewPlace extends StoryLocationView {
  public StoryLocationViewPlace(Context context) {
    super(context, null);
  }
}
