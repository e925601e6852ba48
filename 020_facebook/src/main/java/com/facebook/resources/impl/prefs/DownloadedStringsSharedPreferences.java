/*
 * Exposes the downloaded-strings enabled flag from FbSharedPreferences, which reads as false when
 * unset. getInstance lazily builds one shared instance under the class lock. It enters the
 * singleton scope set and then SingletonScope around construction, and leaves them in finally
 * blocks in reverse order so both are exited even if creation throws.
 */
package com.facebook.resources.impl.prefs;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shared preferences provider for Facebook Resources.
 *
 * Specific preferences used as they are added for use.
 */
@Singleton
public class DownloadedStringsSharedPreferences {
  private static DownloadedStringsSharedPreferences instance;

  private final FbSharedPreferences prefs;

  private static DownloadedStringsSharedPreferences createInstance(InjectorLike injector) {
    return new DownloadedStringsSharedPreferences(injector.getInstance(FbSharedPreferences.class));
  }

  @Inject
  public DownloadedStringsSharedPreferences(FbSharedPreferences prefs) {
    this.prefs = prefs;
  }

  public boolean isEnabled() {
    return prefs.getBoolean(DownloadedStringsPreferencesKeys.ENABLED, false);
  }

  /**
   * With a null injector and no instance yet, nothing is built and null is returned; once an
   * instance exists, later calls return it whatever injector they pass.
   */
  public static DownloadedStringsSharedPreferences getInstance(@Nullable InjectorLike injector) {
    synchronized (DownloadedStringsSharedPreferences.class) {
      if ((instance == null) && (injector != null)) {
        ScopeSet scopeSet = ScopeSet.get();
        byte $previouslyEnteredScopes = scopeSet.enterSingletonScope();

        try {
          SingletonScope scope =
              injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = scope.enterScope();
          try {
            // Created while both scopes are active, with the scope-aware injector supplying
            // FbSharedPreferences.
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope($previouslyEnteredScopes);
        }
      }
    }
    return instance;
  }
}
