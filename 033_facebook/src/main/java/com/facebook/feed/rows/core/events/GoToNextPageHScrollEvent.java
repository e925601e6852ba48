package com.facebook.feed.rows.core.events;

/**
 * Event to scroll from one page to another.
 */
public class GoToNextPageHScrollEvent implements KeyedEvent<String> {
  private final String pageId;

  /**
   * Only subscribers registered with this page id, plus keyless ones, receive the event.
   */
  public GoToNextPageHScrollEvent(String pageId) {
    this.pageId = pageId;
  }

  @Override
  public String getKey() {
    return getPageId();
  }

  public String getPageId() {
    return pageId;
  }
}
