/*
 * An event keyed by its page key string, so subscribers can listen for one page's events.
 */
package com.facebook.feed.rows.core.events;

public class GoToNextPageHScrollEvent implements KeyedEvent<String> {

  private final String pageKey;

  public GoToNextPageHScrollEvent(String pageKey) {
    this.pageKey = pageKey;
  }

  @Override
  public String getKey() {
    return getPageKey();
  }

  public String getPageKey() {
    return pageKey;
  }
}
