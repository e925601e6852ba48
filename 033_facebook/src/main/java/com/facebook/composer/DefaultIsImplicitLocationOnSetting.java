/*
 * Stores the composer's "share location" flag as a boolean in shared preferences under one key; it
 * reads as false when it has never been written. getInstance creates one process-wide instance on
 * first use, inside the injector's singleton scope and from the application injector.
 */
package com.facebook.composer;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultIsImplicitLocationOnSetting implements IsImplicitLocationOnSetting {
  private static DefaultIsImplicitLocationOnSetting instance;
  private final FbSharedPreferences prefs;
  /**
   * Built under the preferences root; isEnabled and setEnabled both use this same key.
   */
  private final PrefKey shareLocationPrefKey = SharedPrefKeys.ROOT.extend("composer_share_location");

  private static DefaultIsImplicitLocationOnSetting createInstance(InjectorLike injector) {
    return new DefaultIsImplicitLocationOnSetting(
        injector.getInstance(FbSharedPreferences.class));
  }

  @Inject
  public DefaultIsImplicitLocationOnSetting(FbSharedPreferences fbSharedPreferences) {
    prefs = fbSharedPreferences;
  }

  @Override
  public boolean isEnabled() {
    return prefs.getBoolean(shareLocationPrefKey, false);
  }

  /**
   * Returns null if called with a null injector before any instance exists. Holding the class lock
   * means concurrent first calls create only one instance.
   */
  public static DefaultIsImplicitLocationOnSetting getInstance(@Nullable InjectorLike injector) {
    synchronized (DefaultIsImplicitLocationOnSetting.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Each scope is exited in a finally block, inner singleton scope first, so a failure in
        // createInstance does not leave the thread inside either scope.
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  @Override
  public void setEnabled(Boolean enabled) {
    // booleanValue() unboxes the argument, so null throws; commit() writes the change to
    // preferences.
    prefs.edit().putBoolean(shareLocationPrefKey, enabled.booleanValue()).commit();
  }
}
