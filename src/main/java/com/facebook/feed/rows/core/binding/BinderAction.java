package com.facebook.feed.rows.core.binding;

import com.google.common.base.Optional;

/**
 * What a binder does with an event it subscribed to; the view is absent when the binder is not
 * bound to one at that moment.
 */
public interface BinderAction<E, V> {

  void dispatch(E event, Optional<V> view);
}
