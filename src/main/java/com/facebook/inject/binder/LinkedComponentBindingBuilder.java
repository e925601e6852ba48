/*
 * Three default aliases each forward to setProvider, so an implementer supplies only that one
 * method to record a component provider.
 */
package com.facebook.inject.binder;

import com.facebook.inject.ComponentProvider;

public interface LinkedComponentBindingBuilder<T> {
  void setProvider(ComponentProvider<T> provider);

  default void toProvider(ComponentProvider<T> provider) {
    setProvider(provider);
  }

  default void usingProvider(ComponentProvider<T> provider) {
    setProvider(provider);
  }

  default void toComponentProvider(ComponentProvider<T> provider) {
    setProvider(provider);
  }
}
