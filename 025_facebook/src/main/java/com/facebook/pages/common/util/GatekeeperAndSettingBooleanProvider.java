package com.facebook.pages.common.util;

import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

/**
 * This util class checks Gatekeeper as well as Setting flag.
 * It returns false while the preferences are not initialized.
 * When the Setting is set, it takes precedence over the Gatekeeper.
 */
public abstract class GatekeeperAndSettingBooleanProvider {

  public static Boolean getGatekeeperOrSetting(
      FbSharedPreferences fbSharedPreferences,
      PrefKey gatekeeper,
      PrefKey setting,
      Object value) {
    // Before initialization neither key is read, so false is returned whatever they hold.
    if (!fbSharedPreferences.isInitialized()) {
      return false;
    }

    Object stringSetting = fbSharedPreferences.getObject(setting);

    // Setting takes precedence when set.
    if (stringSetting != null) {
      // Any stored setting overrides the gatekeeper; a setting that differs from value gives
      // false.
      return stringSetting.equals(value);
    } else {
      // Fallback to gatekeeper when the value is not set.
      return fbSharedPreferences.getBoolean(gatekeeper, false);
    }
  }
}
