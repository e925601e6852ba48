/*
 * Provides the executor service for immediate work on the UI thread. get() and the static
 * singleton path both call ExecutorsModule with no arguments. getInstance caches the first result
 * under a class lock, inside the singleton scope.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class FbListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider extends AbstractProvider<FbListeningScheduledExecutorService> {
  private static FbListeningScheduledExecutorService instance;

  @Override
  public FbListeningScheduledExecutorService get() {
    return provideUiImmediateExecutorService();
  }

  private static FbListeningScheduledExecutorService createInstance(InjectorLike injector) {
    // The injector is not used; only the scope handling in getInstance depends on it.
    return ExecutorsModule.provideUiImmediateExecutorService();
  }

  public FbListeningScheduledExecutorService provideUiImmediateExecutorService() {
    // No cache is checked here, so ExecutorsModule is called on every get().
    return ExecutorsModule.provideUiImmediateExecutorService();
  }

  public static FbListeningScheduledExecutorService getInstance(@Nullable InjectorLike injector) {
    synchronized (FbListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider.class) {
      if (instance == null) {
        // A null injector before first creation leaves the instance unset and returns null.
        if (injector != null) {
          ScopeSet scopes = ScopeSet.get();
          byte oldScopes = scopes.getScope();
          try {
            SingletonScope injectorScope = injector.getInstance(SingletonScope.class);
            // The singleton scope is entered for the build and exited in finally, so an exception
            // still leaves it.
            InjectorThreadStack injectorStack = injectorScope.enterScope();
            try {
              instance = FbListeningScheduledExecutorService_ForUiThreadImmediateMethodAutoProvider.createInstance(injector.getApplicationInjector());
            }
            finally {
              injectorScope.exitScope(injectorStack);
            }
          }
          finally {
            // Restores the scope state saved before entering, even when creation throws.
            scopes.exitScope(oldScopes);
          }
        }
      }
      return instance;
    }
  }
}
