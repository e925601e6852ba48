/*
 * Keeps two facts in shared preferences: whether the events home-screen shortcut counts as
 * installed, and which megaphone button the user chose. isInstalled is true when the stored button
 * is ACCEPT or when markInstalled has set the flag. Every writer commits immediately. A single
 * instance is held in a volatile static field and built lazily by getInstance.
 */
package com.facebook.events.launcher;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class houses everything related to permanent store of shared preferences related
 * to whether user has installed the home launcher icon.
 */
@Singleton
public class HasInstalledLauncherState {

  private static volatile HasInstalledLauncherState instance;

  private static final PrefKey megaphoneButtonKey = SharedPrefKeys.ROOT.extend(
      "events_which_button_install_launcher_megaphone");
  private static final PrefKey hasInstalledKey = SharedPrefKeys.ROOT.extend("has_installed_launcher");

  private final FbSharedPreferences prefs;

  public static HasInstalledLauncherState getInstance(@Nullable InjectorLike injector) {
    // Double-checked locking: the volatile field plus the second check inside the lock allow only
    // one instance to be built. With a null injector nothing is built, so the method returns null
    // until some call supplies an injector.
    if (instance == null) {
      synchronized (HasInstalledLauncherState.class) {
        if (instance == null && injector != null) {
          final ScopeSet scopeSet = ScopeSet.get();
          // Both scopes are entered before building and exited in reverse order in finally blocks,
          // so an exception in buildInstance still restores the previous scope.
          final byte $previousScope = scopeSet.enterSingletonScope();
          try {
            final InjectorThreadStack $ui_thread_stack = (injector.getInstance(
                SingletonScope.class)).enterScope();
            try {
              instance = buildInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope($ui_thread_stack);
            }
          } finally {
            scopeSet.exitScope($previousScope);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public HasInstalledLauncherState(FbSharedPreferences prefs) {
    this.prefs = prefs;
  }

  /**
   * Returns true if the user has accepted the megaphone, or if we remember that we added the
   * shortcut.
   */
  public final boolean isInstalled() {
    // A null default means no button choice has been recorded, and null never equals ACCEPT.
    String buttonType = prefs.getString(megaphoneButtonKey, (String) null);
    return MegaphoneButtonType.ACCEPT.name().equals(buttonType) ||
        prefs.getBoolean(hasInstalledKey, false);
  }

  public final boolean hasChosenButton() {
    return prefs.getString(megaphoneButtonKey, (String) null) != null;
  }

  public final void markInstalled() {
    prefs.edit().putBoolean(hasInstalledKey, true).commit();
  }

  public final void setButtonType(@Nonnull MegaphoneButtonType buttonType) {
    prefs.edit().putString(megaphoneButtonKey, buttonType.name()).commit();
  }

  public final void clearButtonType() {
    prefs.edit().putString(megaphoneButtonKey, (String) null).commit();
  }

  private static HasInstalledLauncherState buildInstance(InjectorLike injector) {
    return new HasInstalledLauncherState(FbSharedPreferencesImpl.getInstance(injector));
  }
}
