/*
 * Wraps another FbInjector so that provisioning and injection run with a fixed Context entered in
 * a ContextScope. Each provider from getProviderForKey enters the context, calls the inner
 * provider and exits in a finally block. injectInstance does the same around the inner injection,
 * and if the inner injector supports it, registers this facade there for the duration. Binding
 * checks and module binders are forwarded without entering the scope.
 */
package com.facebook.inject;

import android.content.Context;

import com.google.inject.Key;

import java.util.Map;

import javax.inject.Provider;

/**
 * A facade for injectors which enters and exits a given scope before looking up or injecting
 * references with a given context.
 */
public class ContextAwareInjector extends AbstractInjector {
  final FbInjector injector;
  final ContextScope scope;
  final Context context;

  public ContextAwareInjector(FbInjector injector, ContextScope scope, Context context) {
    this.injector = injector;
    this.scope = scope;
    this.context = context;
  }

  @Override
  public <T> Provider<T> getProviderForKey(final Key<T> key) {
    // The inner lookup runs now, outside the context. Only each later get() runs inside it.
    final Provider<T> asProvider = wrapInContextScope(injector.getProviderForKey(key));

    return asProvider;
  }

  @Override
  public <T> Provider<T> getBoundProviderForKey(Key<T> key) {
    // Bound and plain provider lookups give the same scoped wrapper here.
    return getProviderForKey(key);
  }

  private <T> Provider<T> wrapInContextScope(final Provider<T> provider) {
    return new Provider<T> () {
      @Override
      public T get() {
        // Entered before the try, so exitContext runs in the finally even when provider.get()
        // throws.
        scope.enterContext(context);
        try {
          return provider.get();
        } finally {
          scope.exitContext();
        }
      }
    };
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public FbInjector getRootInjector() {
    return injector.getRootInjector();
  }

  @Override
  public <T> void injectInstance(Class<T> type, T instance) {
    scope.enterContext(context);
    try {
      SupportsContextAwareInjector contextAwareInjector = null;
      // Registered only for this one injection. The inner finally clears it before the outer
      // finally leaves the scope, even if the injection throws.
      if (injector instanceof SupportsContextAwareInjector) {
        contextAwareInjector = (SupportsContextAwareInjector) injector;
        contextAwareInjector.setContextAwareInjector(this);
      }

      try {
        injector.injectInstance(type, instance);
      } finally {
        if (contextAwareInjector != null) {
          contextAwareInjector.clearContextAwareInjector();
        }
      }
    } finally {
      scope.exitContext();
    }
  }

  @Override
  public boolean hasBindingForKey(Key<?> key) {
    // Not wrapped in the scope; the answer comes straight from the inner injector.
    return injector.hasBindingForKey(key);
  }

  @Override
  public Map<Class<? extends Module>, Binder> getModuleBinders() {
    return injector.getModuleBinders();
  }
}
