/*
 * Pairs a key with the ComponentProvider that serves it. BinderImpl.bindComponent creates one with
 * the key set and hands it to a builder; the provider stays null until something sets it.
 */
package com.facebook.inject;

import com.google.common.base.MoreObjects;
import com.google.inject.Key;

public class ComponentBinding<T> {
  private Key<T> key;
  private ComponentProvider<T> provider;

  public Key<T> getKey() {
    return key;
  }

  public void setKey(Key<T> key) {
    this.key = key;
  }

  public ComponentProvider<T> getProvider() {
    return provider;
  }

  public void setProvider(ComponentProvider<T> provider) {
    this.provider = provider;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("key", key)
        .add("provider", provider)
        .toString();
  }
}
