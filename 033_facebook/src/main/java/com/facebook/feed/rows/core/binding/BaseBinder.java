package com.facebook.feed.rows.core.binding;

import android.view.View;

/**
 * Base class that implements {@link Binder} with no-op implementations.
 */
public abstract class BaseBinder<V extends View> implements Binder<V> {

  /**
   * Subclasses override only the phases they use; the others stay empty.
   */
  @Override
  public void prepare(BinderContext context) {
    // No-op
  }

  @Override
  public void bind(V view) {
    // No-op
  }

  @Override
  public void unbind(V view) {
    // No-op
  }
}
