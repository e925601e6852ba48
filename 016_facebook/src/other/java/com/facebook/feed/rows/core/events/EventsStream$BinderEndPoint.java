/*
 * Groups the subscriptions made for one binder so they can be dropped together. subscribe wraps a
 * BinderAction so it receives the binder's current view, registers the wrapper with the stream,
 * and keeps the returned Subscription. unsubscribeAll removes each subscription from the stream,
 * clears the list, and drops this endpoint from the stream's per-binder map, so a later endPoint
 * call for the same binder creates a fresh one.
 */
package com.facebook.feed.rows.core.events;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderAction;
import com.google.common.collect.Lists;

import java.util.List;

public class EventsStream$BinderEndPoint<V extends View> {
  final EventsStream stream;

  final Binder<V> binder;

  private final List<Subscription<?, ?>> subscriptions;

  public EventsStream$BinderEndPoint(EventsStream events, Binder binder) {
    this.stream = events;
    this.binder = binder;
    this.subscriptions = Lists.newArrayList();
  }

  /**
   * Each call adds a separate subscription, so subscribing the same type and key twice delivers
   * events twice.
   */
  public <E extends KeyedEvent<K>, K> void subscribe(Class<E> type, K key, BinderAction<E, V> action) {
    Subscription<E, K> subscription = this.stream.<E, K>subscribe(type, key, new EventsStream$BinderEndPoint$1(this, action));
    subscriptions.add(subscription);
  }

  public void unsubscribeAll() {
    for (Subscription<?, ?> subscription : subscriptions) {
      stream.unsubscribe(subscription);
    }
    subscriptions.clear();
    // Without this removal, endPoint would keep returning this emptied endpoint for the binder.
    stream.endPointsByBinder.remove(binder);
  }
}
