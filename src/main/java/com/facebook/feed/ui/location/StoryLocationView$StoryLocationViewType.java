package com.facebook.feed.ui.location;

/**
 * The kinds of location view a story can show: a profile's, a place's, or the "more" view.
 */
public enum StoryLocationView$StoryLocationViewType {
  PROFILE,
  PLACE,
  MORE
}
