package com.facebook.push.fbpushtoken;

import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.push.externalcloud.PushPrefKeys;

/**
 * The registration token of one push service, as kept in the shared preferences.
 */
public class PushTokenHolder {
  private final FbSharedPreferences sharedPreferences;
  private final PushPrefKeys prefKeys;

  public PushTokenHolder(FbSharedPreferences sharedPreferences, PushPrefKeys prefKeys) {
    this.sharedPreferences = sharedPreferences;
    this.prefKeys = prefKeys;
  }

  /** The token, or an empty string when the device has not registered with the service. */
  public String getToken() {
    return this.sharedPreferences.getString(this.prefKeys.getTokenKey(), "");
  }
}
