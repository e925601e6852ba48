/*
 * Keeps one process-wide holder of the current auto retry strategy. getInstance creates it lazily,
 * under the class lock and inside the injector's singleton scope. setStrategy and get then pass
 * the strategy between threads.
 */
package com.facebook.ui.media.fetch.experiments;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.fetch.retry.AutoRetryStrategy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Holds the auto retry strategy that the url image experiment last gave
 * (ImageFetchQEConfigurationManager sets it). Null until the experiment has been read: no
 * automatic retry.
 */
@Singleton
public class AutoRetryStrategyProvider implements Provider<AutoRetryStrategy> {

  private static AutoRetryStrategyProvider createInstance(InjectorLike injector) {
    return new AutoRetryStrategyProvider();
  }

  /**
   * Returns null while no instance exists and the injector is null. The first call with an
   * injector creates the instance, and later calls return that instance whatever they pass.
   */
  public static AutoRetryStrategyProvider getInstance(@Nullable InjectorLike injector) {
    synchronized (AutoRetryStrategyProvider.class) {
      if (instance == null) {
        if (injector != null) {
          // The scope status is saved first so the two finally blocks restore both scopes,
          // innermost first, even if creation throws.
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeStatus = scopeSet.getScope();
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
            try {
              instance = createInstance(injector.getInjector());
            } finally {
              singletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scopeStatus);
          }
        }
      }
      return instance;
    }
  }

  private static AutoRetryStrategyProvider instance;

  /**
   * Volatile, so a strategy set on one thread is seen by get on another without locking.
   */
  @Nullable private volatile AutoRetryStrategy strategy;

  @Inject
  public AutoRetryStrategyProvider() {}

  @Override
  @Nullable
  public AutoRetryStrategy get() {
    return strategy;
  }

  public void setStrategy(@Nullable AutoRetryStrategy strategy) {
    this.strategy = strategy;
  }
}
