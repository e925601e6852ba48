package com.facebook.feed.rows.core.binding;

import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.rows.core.persistence.ContextStateKey;

import javax.annotation.Nullable;

/**
 * The point of contact between a {@link Binder} and the rest of the feed: event subscriptions,
 * per-list state and clean-up work, all tied to the binder's life.
 */
public interface BinderContext {

  /**
   * Subscribes the binder to events of the class (and key; null for all keys). The action gets
   * the binder's view at dispatch time, absent if it is not bound then.
   */
  <E extends KeyedEvent<K>, K, V> void subscribe(
      Class<E> eventClass,
      @Nullable K key,
      BinderAction<E, V> action);

  /**
   * Drops the binder's subscriptions and runs the runnables given to addRunnable.
   */
  void release();

  <T> T getState(ContextStateKey<T> key);

  FeedListType getFeedListType();

  void addRunnable(Runnable runnable);
}
