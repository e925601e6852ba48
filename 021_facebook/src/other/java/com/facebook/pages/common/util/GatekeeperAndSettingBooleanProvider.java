package com.facebook.pages.common.util;

import android.annotation.SuppressLint;

import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.google.inject.Key;

/**
 * Provider that reports whether a setting equals an expected value. When the setting is not set,
 * the associated Gatekeeper decides.
 */
@SuppressLint("ExplicitComplexProvider")
public class GatekeeperAndSettingBooleanProvider extends AbstractProvider<Boolean> {
  private static final Key<FbSharedPreferences> sharedPrefsKey
      = Key.get(FbSharedPreferences.class);

  private final PrefKey gatekeeperPrefKey;
  private final PrefKey settingKey;
  private final Object expectedValue;
  private final boolean defaultValue;

  /**
   * Looked up from the injector on the first isEnabled call and reused afterwards.
   */
  private FbSharedPreferences prefs;

  public GatekeeperAndSettingBooleanProvider(
      String gateKeeperName,
      PrefKey settingKey,
      Object expectedValue,
      boolean defaultValue) {
    this.gatekeeperPrefKey = GkPrefKeys.a(gateKeeperName);
    this.settingKey = settingKey;

    this.expectedValue = expectedValue;
    this.defaultValue = defaultValue;
  }

  public GatekeeperAndSettingBooleanProvider(
      String gateKeeperName,
      PrefKey settingKey) {
    // Enabled only when the setting equals Boolean.TRUE; otherwise the default is false.
    this(gateKeeperName, settingKey, Boolean.TRUE, false);
  }

  @Override public Boolean b() {
    return isEnabled();
  }

  public Boolean isEnabled() {
    if (prefs == null) {
      prefs = (FbSharedPreferences) a(sharedPrefsKey);
    }

    // When prefs.isInitialized() is false, defaultValue is returned without reading the setting or the
    // gatekeeper key.
    if (!prefs.isInitialized()) {
      return defaultValue;
    }

    Object value = prefs.getObject(settingKey);

    // A set value decides on its own through equals, so its type must match expectedValue: a
    // stored string "true" does not equal Boolean.TRUE.
    if (value != null) {
      return value.equals(expectedValue);
    }

    // The setting is absent, so the gatekeeper key is read, with defaultValue passed along.
    return prefs.getBoolean(gatekeeperPrefKey, defaultValue);
  }
}
