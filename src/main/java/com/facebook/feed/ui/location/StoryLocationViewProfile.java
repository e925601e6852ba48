package com.facebook.feed.ui.location;

import android.content.Context;

/**
 * The location of a story as the profile it names.
 */
public class StoryLocationViewProfile extends StoryLocationView {
  public StoryLocationViewProfile(Context context) {
    super(context, null);
  }
}
