/*
 * Base for subscribers to the collapse-refresh event; getEventClass ties subclasses to that event
 * type.
 */
package com.facebook.feed.util.event;

public abstract class RefreshEvent$CollapseRefreshEventSubscriber extends FeedEventSubscriber<RefreshEvent$CollapseRefreshEvent> {

  @Override
  public Class<RefreshEvent$CollapseRefreshEvent> getEventClass() {
    return RefreshEvent$CollapseRefreshEvent.class;
  }
}
