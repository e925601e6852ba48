package com.facebook.appirater;

import android.app.Activity;
import android.preference.Preference;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.config.versioninfo.AppVersionInfo;
import com.facebook.config.versioninfo.module.AppVersionInfoMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.app.TriState_IsAppiraterEnabledGatekeeperAutoProvider;
import com.facebook.pages.app.appirator.PmaAppiraterParams;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Prompts the user to rate the app and keeps per-version usage state in preferences.
 */
@Singleton
public class Appirater {

  private long lastEventTime = -1;

  final FbSharedPreferences prefs;

  private final AppiraterParams params;
  private final Provider<TriState> enabledProvider;
  final AppVersionInfo appVersionInfo;
  private final Clock clock;
  private final Lazy<AppiraterDialogMaker> dialogMakerLazy;
  private final AndroidThreadUtil threadUtil;
  private final Lazy<InternalStarRatingController> starRatingControllerLazy;
  private AppiraterDialogMaker.Callback callback;

  // Set while the rating dialog is showing.
  boolean dialogShowing = false;

  @Inject
  public Appirater(
      AppiraterParams params,
      @IsAppiraterEnabled Provider<TriState> enabledProvider,
      AppVersionInfo appVersionInfo,
      Clock clock,
      Lazy<AppiraterDialogMaker> dialogMakerLazy,
      FbSharedPreferences prefs,
      AndroidThreadUtil threadUtil,
      Lazy<InternalStarRatingController> starRatingControllerLazy) {
    this.params = params;
    this.enabledProvider = enabledProvider;
    this.appVersionInfo = appVersionInfo;
    this.clock = clock;
    this.dialogMakerLazy = dialogMakerLazy;
    this.prefs = prefs;
    this.threadUtil = threadUtil;
    this.starRatingControllerLazy = starRatingControllerLazy;
    // Every outcome clears dialogShowing, so the flag records only that the dialog is gone, not
    // which choice was made.
    this.callback = new AppiraterDialogMaker.Callback() {
      @Override
      public void rate() {
        dialogShowing = false;
      }

      @Override
      public void neverShow() {
        dialogShowing = false;
      }

      @Override
      public void remindMeLater() {
        dialogShowing = false;
      }
    };
  }

  // Resets the first-use time and counters when the app version has changed.
  public final void checkVersionChange() {
    resetCountersIfNewVersion();
  }

  /**
   * Before any first-use time is stored, this returns the current clock, so the value moves with
   * each call until checkVersionChange seeds it.
   */
  public final long getFirstUseTime() {
    return prefs.getLong(AppiraterPrefKeys.FIRST_USE_TIME, clock.now());
  }

  private void resetCountersIfNewVersion() {
    String version = appVersionInfo.getVersionName();
    String prefsVersion = this.prefs.getString(AppiraterPrefKeys.CURRENT_VERSION, "");
    // A stored version that differs from the running one starts a fresh tracking period for this
    // version.
    if (!prefsVersion.equals(version)) {
      // All four keys go in one edit, so the counters, first-use time and version are committed
      // together.
      this.prefs.edit()
          .putLong(AppiraterPrefKeys.FIRST_USE_TIME, clock.now())
          .putInt(AppiraterPrefKeys.USE_COUNT, 0)
          .putInt(AppiraterPrefKeys.EVENT_COUNT, 0)
          .putString(AppiraterPrefKeys.CURRENT_VERSION, version)
          .commit();
    }
  }

  private void showDialog(Activity activity) {
    // Set before the dialog maker runs; only the callback clears it.
    dialogShowing = true;
    dialogMakerLazy.get().showDialog(
        activity,
        params.getAppName(),
        params.getRateUrl(),
        this.callback);
  }

  /**
   * Triggers showing the rating prompt when a preference is tapped.
   */
  public final Preference attachToPreference(Preference preference, final Activity activity) {
    // A null preference is returned as is, with no listener attached.
    if (preference != null) {
      preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
          showDialog(activity);
          // Returning true marks the click as handled.
          return true;
        }
      });
    }
    return preference;
  }

  /**
   * Use a double-checked locking mechanism to ensure that when multiple threads are contending
   * to create the singleton, only one will be the creator.
   */
  private static volatile Appirater instance;

  /**
   * Returns an existing singleton whatever injector is passed. With a null injector and no
   * instance yet, it returns null and creates nothing.
   */
  public static Appirater getInstance(@Nullable InjectorLike injector) {
    // First, attempt to acquire the singleton without grabbing a lock
    Appirater localRef = instance;
    if (localRef == null) {
      // Singleton wasn't there, grab a lock so that only one will create the singleton
      synchronized (Appirater.class) {
        // Seeing as we grabbed a lock, the singleton state may have changed
        localRef = instance;
        if (localRef == null && injector != null) {
          // Create it from the application injector inside the singleton scope
          ScopeSet scopeSet = ScopeSet.get();
          // Scopes are entered in order and left in reverse in finally blocks, so the previous
          // scope is restored even if construction throws.
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Dependencies come from the application injector, not the caller's. The volatile
              // field is assigned only after construction completes.
              instance = localRef = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return localRef;
  }

  /**
   * The raw Lazy cast widens Lazy<DefaultAppiraterDialogMaker> to Lazy<AppiraterDialogMaker>,
   * which Java generics do not allow directly; the cast is unchecked.
   */
  private static Appirater createInstance(InjectorLike injector) {
    return new Appirater(
      PmaAppiraterParams.getInstance(injector),
      TriState_IsAppiraterEnabledGatekeeperAutoProvider.getProvider(injector),
      AppVersionInfoMethodAutoProvider.getInstance(injector),
      SystemClockMethodAutoProvider.getInstance(injector),
      (Lazy<AppiraterDialogMaker>) (Lazy) DefaultAppiraterDialogMaker.getLazyInstance(injector),
      FbSharedPreferencesImpl.getInstance(injector),
      DefaultAndroidThreadUtil.getInstance(injector),
      InternalStarRatingController.getLazyInstance(injector));
  }
}
