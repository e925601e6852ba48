package com.facebook.timeline.event;

/**
 * The viewer chose to edit a timeline story from its menu (by the story's cache id).
 */
public class StoryMenuEvents$EditStoryEvent extends TimelineStoryEvent {
  public final String cacheId;

  public StoryMenuEvents$EditStoryEvent(String cacheId) {
    this.cacheId = cacheId;
  }
}
