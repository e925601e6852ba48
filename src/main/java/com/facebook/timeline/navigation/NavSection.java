package com.facebook.timeline.navigation;

import javax.annotation.Nullable;

/**
 * One entry of the timeline's quick navigation bar: the section it jumps to and its label.
 */
public class NavSection {
  private final String sectionKey;
  @Nullable private final String label;
  private final boolean recentStories;

  public NavSection(String sectionKey, @Nullable String label, boolean recentStories) {
    this.sectionKey = sectionKey;
    this.label = label;
    this.recentStories = recentStories;
  }

  /** The tag of the entry's view; the click handler scrolls to the section with this id. */
  public final String getSectionKey() {
    return sectionKey;
  }

  @Nullable
  public final String getLabel() {
    return label;
  }

  /** The recent-stories section shows a fixed label instead of the server's. */
  public final boolean isRecentStories() {
    return recentStories;
  }
}
