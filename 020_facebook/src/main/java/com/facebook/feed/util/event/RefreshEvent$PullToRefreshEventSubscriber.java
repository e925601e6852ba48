/*
 * Base for subscribers to the pull-to-refresh event; getEventClass ties subclasses to that event
 * type.
 */
package com.facebook.feed.util.event;

public abstract class RefreshEvent$PullToRefreshEventSubscriber extends FeedEventSubscriber<RefreshEvent$PullToRefreshEvent> {

  @Override
  public Class<RefreshEvent$PullToRefreshEvent> getEventClass() {
    return RefreshEvent$PullToRefreshEvent.class;
  }
}
