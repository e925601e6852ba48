/*
 * Provides the executor service for the non-UI thread. It passes the Looper from the non-UI Looper
 * provider to ExecutorsModule. get() builds the service through ExecutorsModule on every call.
 * getInstance keeps a single static copy built inside the singleton scope.
 */
package com.facebook.common.executors;

import android.os.Looper;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class FbListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider extends AbstractProvider<FbListeningScheduledExecutorService> {
  private static FbListeningScheduledExecutorService instance;

  @Override
  public FbListeningScheduledExecutorService get() {
    return provideNonUiExecutorService();
  }

  private static FbListeningScheduledExecutorService createInstance(InjectorLike injector) {
    return ExecutorsModule.provideNonUiExecutorService(Looper_ForNonUiThreadMethodAutoProvider.getInstance(injector));
  }

  public FbListeningScheduledExecutorService provideNonUiExecutorService() {
    // This provider serves as the injector here, so the Looper comes from its own injection
    // context.
    Looper nonUiLooper = Looper_ForNonUiThreadMethodAutoProvider.getInstance(this);
    return ExecutorsModule.provideNonUiExecutorService(nonUiLooper);
  }

  public static FbListeningScheduledExecutorService getInstance(@Nullable InjectorLike injector) {
    // Locking on the class lets only the first caller with an injector build the instance.
    synchronized (FbListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider.class) {
      if (instance == null) {
        // Before the instance exists, a null injector makes the method return null; once it
        // exists, it is returned whatever injector is passed.
        if (injector != null) {
          ScopeSet scopes = ScopeSet.get();
          // The current scope is saved so the outer finally can restore it after the singleton
          // scope is left.
          byte oldScopes = scopes.getScope();
          try {
            SingletonScope injectorScope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack injectorStack = injectorScope.enterScope();
            try {
              // Built from the application injector, so the cached instance is tied to the
              // application rather than the caller's injector.
              instance = FbListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider.createInstance(injector.getApplicationInjector());
            }
            finally {
              injectorScope.exitScope(injectorStack);
            }
          }
          finally {
            scopes.exitScope(oldScopes);
          }
        }
      }
      return instance;
    }
  }
}
