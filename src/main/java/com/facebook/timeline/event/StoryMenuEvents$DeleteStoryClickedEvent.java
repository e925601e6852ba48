package com.facebook.timeline.event;

import android.view.View;

/**
 * The viewer confirmed Delete in a timeline story's menu: the story by its ids, and the view that
 * shows it.
 */
public class StoryMenuEvents$DeleteStoryClickedEvent extends TimelineStoryEvent {
  public final String legacyApiStoryId;
  public final String cacheId;
  public final String storyId;
  public final View view;

  public StoryMenuEvents$DeleteStoryClickedEvent(
      String legacyApiStoryId, String cacheId, String storyId, View view) {
    this.legacyApiStoryId = legacyApiStoryId;
    this.cacheId = cacheId;
    this.storyId = storyId;
    this.view = view;
  }
}
