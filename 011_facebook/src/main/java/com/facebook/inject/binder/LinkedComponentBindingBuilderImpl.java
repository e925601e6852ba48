/*
 * Wraps a component binding so that a provider chosen through the builder is stored on that
 * binding, which the caller supplies and keeps.
 */
package com.facebook.inject.binder;

import com.facebook.inject.ComponentBinding;
import com.facebook.inject.ComponentProvider;

public class LinkedComponentBindingBuilderImpl<T>
  implements LinkedComponentBindingBuilder<T> {

  protected final ComponentBinding<T> binding;

  public LinkedComponentBindingBuilderImpl(final ComponentBinding<T> binding) {
    this.binding = binding;
  }

  @Override
  public void setProvider(final ComponentProvider<T> provider) {
    // Forwards straight to the binding; nothing is kept here, so the last provider set is the one
    // the binding holds.
    this.binding.setProvider(provider);
  }
}
