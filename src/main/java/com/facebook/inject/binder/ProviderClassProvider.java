package com.facebook.inject.binder;

import com.facebook.inject.FbInjector;
import com.facebook.inject.ProviderWithInjector;

import javax.inject.Provider;

/**
 * Serves a binding made with toProviderClass: the provider class is resolved through the injector
 * on each get, and asked for the instance.
 */
class ProviderClassProvider<T> implements ProviderWithInjector<T> {
  private final Class<? extends Provider<? extends T>> providerClass;
  private FbInjector injector;

  ProviderClassProvider(Class<? extends Provider<? extends T>> providerClass) {
    this.providerClass = providerClass;
  }

  @Override
  public void setInjector(FbInjector injector) {
    this.injector = injector;
  }

  @Override
  public T get() {
    return injector.getInstance(providerClass).get();
  }
}
