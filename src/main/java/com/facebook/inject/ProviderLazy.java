package com.facebook.inject;

import javax.inject.Provider;

/**
 * A Lazy over a Provider: the provider is asked once, on the first get(), and the result is kept.
 * When made with a scope-aware injector, that injector's scope is entered around the first get(),
 * so the instance is resolved in the scope the Lazy was made in.
 */
public class ProviderLazy<T> implements Lazy<T> {
  private final Provider<T> provider;
  private final ScopeAwareInjector scopeAwareInjector;
  private volatile boolean resolved;
  private T instance;

  private ProviderLazy(Provider<T> provider, ScopeAwareInjector scopeAwareInjector) {
    this.provider = provider;
    this.scopeAwareInjector = scopeAwareInjector;
  }

  public static <T> Lazy<T> of(Provider<T> provider) {
    return new ProviderLazy<T>(provider, null);
  }

  public static <T> Lazy<T> create(Provider<T> provider, Object scope) {
    return new ProviderLazy<T>(
        provider, scope instanceof ScopeAwareInjector ? (ScopeAwareInjector) scope : null);
  }

  @Override
  public T get() {
    if (!resolved) {
      synchronized (this) {
        if (!resolved) {
          Object token = scopeAwareInjector != null ? scopeAwareInjector.enterScope() : null;
          try {
            instance = provider.get();
          } finally {
            if (scopeAwareInjector != null) {
              scopeAwareInjector.exitScope(token);
            }
          }
          resolved = true;
        }
      }
    }
    return instance;
  }
}
