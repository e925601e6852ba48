package com.facebook.inject;

import javax.inject.Provider;

/**
 * A provider that resolves its dependencies through the injector set on it when it is bound.
 */
public interface ProviderWithInjector<T> extends Provider<T> {
  void setInjector(FbInjector injector);
}
