package com.facebook.feed.util.event;

/**
 * Feed events about the inline videos of stories.
 */
public class InlineVideosEvents {

  private InlineVideosEvents() {
  }

  /**
   * What the feed shows changed (a scroll, a layout): each inline video checks whether it is on
   * screen now, to play or pause.
   */
  public static class OnVisibleEvent extends FeedEvent {
  }
}
