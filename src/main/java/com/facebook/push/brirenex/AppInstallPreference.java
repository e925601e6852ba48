/*
 * Records in shared preferences whether a given app package is installed, as one boolean per
 * package under the app_installed/ prefix.
 */
package com.facebook.push.brirenex;

import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import javax.inject.Inject;

/**
 * Remembers which of the family's apps are installed on the device, as the package broadcasts
 * last told.
 */
public class AppInstallPreference {
  static final PrefKey APP_INSTALLED_PREFIX = SharedPrefKeys.ROOT.extend("app_installed/");

  private final FbSharedPreferences preferences;

  @Inject
  public AppInstallPreference(FbSharedPreferences preferences) {
    this.preferences = preferences;
  }

  /**
   * Builds a new instance on each call, over the injector's shared preferences.
   */
  public static AppInstallPreference getInstance(InjectorLike injector) {
    return new AppInstallPreference(FbSharedPreferencesImpl.getInstance(injector));
  }

  public void setAppInstalled(String packageName, boolean installed) {
    // Commits at once; a later call for the same package overwrites the stored value.
    preferences.edit().putBoolean(getKey(packageName), installed).commit();
  }

  /**
   * Each package name gets its own key under the prefix.
   */
  static PrefKey getKey(String packageName) {
    return APP_INSTALLED_PREFIX.extend(packageName);
  }
}
