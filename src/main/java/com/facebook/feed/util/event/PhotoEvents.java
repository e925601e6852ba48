package com.facebook.feed.util.event;

import javax.annotation.Nullable;

/**
 * Feed events about the photos of a story.
 */
public class PhotoEvents {

  private PhotoEvents() {
  }

  /**
   * The snowflake view opened from a story's photo grid was closed.
   */
  public static class SnowflakeDismissedEvent extends FeedEvent {
    @Nullable public final String storyId;

    public SnowflakeDismissedEvent(@Nullable String storyId) {
      this.storyId = storyId;
    }
  }

  public abstract static class SnowflakeDismissedEventSubscriber
      extends FeedEventSubscriber<SnowflakeDismissedEvent> {
    @Override
    public Class<SnowflakeDismissedEvent> getEventClass() {
      return SnowflakeDismissedEvent.class;
    }
  }
}
