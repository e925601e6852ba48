/*
 * Connects one binder to the shared events stream and state map. Subscriptions go through the
 * stream's endpoint for that binder, and release undoes them and then runs any cleanup callbacks
 * the binder registered.
 */
package com.facebook.feed.rows.core.binding;

import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.rows.core.persistence.ContextStateKey;
import com.facebook.feed.rows.core.persistence.ContextStateMap;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class DefaultBinderContext implements BinderContext {

  private final EventsStream.BinderEndPoint endPoint;
  private final ContextStateMap contextStateMap;
  /**
   * Created on the first addRunnable, so a context that never registers a callback allocates no
   * list; null means none were added.
   */
  @Nullable private List<Runnable> runnables;
  private final FeedListType feedListType;

  public DefaultBinderContext(
      Binder binder,
      EventsStream eventsStream,
      ContextStateMap contextStateMap,
      FeedListType feedListType) {
    this.endPoint = eventsStream.endPointFor(binder);
    this.contextStateMap = contextStateMap;
    this.feedListType = feedListType;
  }

  @Override
  public <E extends KeyedEvent<K>, K, V> void subscribe(
      Class<E> eventClass,
      @Nullable K key,
      BinderAction<E, V> action) {
    endPoint.subscribe(eventClass, key, action);
  }

  /**
   * Unsubscribing comes before the callbacks, and it also drops the stream's cached endpoint for
   * this binder. Callbacks run in the order they were added.
   */
  @Override
  public void release() {
    endPoint.unsubscribeAll();
    if (runnables != null) {
      for (Runnable runnable : runnables) {
        runnable.run();
      }
    }
  }

  @Override
  public <T> T getState(ContextStateKey<T> key) {
    return contextStateMap.get(key);
  }

  @Override
  public FeedListType getFeedListType() {
    return feedListType;
  }

  @Override
  public void addRunnable(Runnable runnable) {
    if (runnables == null) {
      runnables = Lists.newArrayList();
    }
    runnables.add(runnable);
  }
}
