/*
 * Wraps another binder context so that actions subscribed through it receive a view derived from
 * the bound view by a function. Every other call is forwarded unchanged to the wrapped context.
 */
package com.facebook.feed.rows.core.binding;

import android.view.View;

import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.rows.core.persistence.ContextStateKey;
import com.google.common.base.Function;
import com.google.common.base.Optional;

import javax.annotation.Nullable;

/**
 * Delegates to another {@link BinderContext}, transforming the view passed to a
 * {@link BinderAction} with a function.
 */
public final class DelegatingBinderContext implements BinderContext {

  private final BinderContext context;
  private final Function function;

  public <V1 extends View, V2 extends View> DelegatingBinderContext(
      BinderContext context, Function<V1, V2> function) {
    this.context = context;
    this.function = function;
  }

  @Override
  public <E extends KeyedEvent<K>, K, V> void subscribe(
      Class<E> eventClass,
      @Nullable K key,
      final BinderAction<E, V> action) {
    // The inner context registers this wrapper, so the mapping runs at each dispatch on whatever
    // view is bound at that moment. The event itself is passed through untouched.
    context.subscribe(eventClass, key, new BinderAction() {
      @Override
      public void dispatch(Object event, Optional view) {
        Optional mappedView = mapView(view);
        action.dispatch((E) event, mappedView);
      }
    });
  }

  @Override
  public void release() {
    context.release();
  }

  @Override
  public <T> T getState(ContextStateKey<T> key) {
    return context.getState(key);
  }

  @Override
  public FeedListType getFeedListType() {
    return context.getFeedListType();
  }

  @Override
  public void addRunnable(Runnable runnable) {
    context.addRunnable(runnable);
  }

  /**
   * Maps view1 to view2.
   */
  private Optional<? extends View> mapView(Optional<? extends View> viewOptional) {
    // An absent view stays absent without calling the function, and a null result from the
    // function also becomes absent, so the action never sees a present null.
    return (!viewOptional.isPresent()) ?
        Optional.absent() : Optional.fromNullable((View) function.apply(viewOptional.get()));
  }

}
