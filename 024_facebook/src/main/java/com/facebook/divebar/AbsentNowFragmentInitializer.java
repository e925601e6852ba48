/*
 * Supplies the divebar's "now" fragment slot as permanently unavailable: isAvailable is always
 * false and createFragment always throws. DivebarControllerDelegate therefore shows the favorites
 * fragment instead. One shared instance is created lazily by getInstance inside the injector's
 * singleton scope.
 */
package com.facebook.divebar;

import android.support.v4.app.Fragment;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Dummy now divebar fragment initializer.
 */
@Singleton
public class AbsentNowFragmentInitializer implements DivebarFragmentInitializer {

  /**
   * Volatile so that the unsynchronized first null check in getInstance sees a fully built
   * instance published by another thread.
   */
  private static volatile AbsentNowFragmentInitializer INSTANCE;

  @Inject
  public AbsentNowFragmentInitializer() {
  }

  @Override
  public final Fragment createFragment() {
    throw new UnsupportedOperationException("Now Fragment is inaccessible");
  }

  @Override
  public final boolean isAvailable() {
    return false;
  }

  /**
   * Uses double-checked locking. With a null injector and no instance yet, it returns null and
   * caches nothing, so a later call that passes an injector still creates the instance.
   */
  public static AbsentNowFragmentInitializer getInstance(@Nullable final InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (AbsentNowFragmentInitializer.class) {
        if (INSTANCE == null) {
          if (injector != null) {
            // Create the instance inside the singleton scope, restoring the previous scopes after
            ScopeSet scopeSet = ScopeSet.get();
            byte savedScopes = scopeSet.getScope();
            try {
              InjectorThreadStack injectorThreadStack =
                  injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                INSTANCE = createInstance();
              } finally {
                // The inner finally leaves the singleton scope first, then the outer finally
                // restores the saved scope byte, undoing the steps in reverse order even if
                // construction throws.
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(savedScopes);
            }
          }
        }
      }
    }

    return INSTANCE;
  }

  private static AbsentNowFragmentInitializer createInstance() {
    return new AbsentNowFragmentInitializer();
  }
}
