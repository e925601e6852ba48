package com.facebook.feed.util.event;

/**
 * Feed events about what of the feed is on screen.
 */
public class ViewportViewEvents {

  private ViewportViewEvents() {
  }

  /**
   * The feed as a whole was shown (isVisible) or hidden, e.g. as its tab was entered or left.
   */
  public static class FeedVisibilityEvent extends FeedEvent {
    public final boolean isVisible;

    public FeedVisibilityEvent(boolean isVisible) {
      this.isVisible = isVisible;
    }
  }

  public abstract static class FeedVisibilityEventSubscriber
      extends FeedEventSubscriber<FeedVisibilityEvent> {
    @Override
    public Class<FeedVisibilityEvent> getEventClass() {
      return FeedVisibilityEvent.class;
    }
  }
}
