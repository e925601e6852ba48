package com.facebook.push.externalcloud;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Where the registration of one push service is kept in the shared preferences: under its own
 * folder, the token the service gave the device.
 */
public class PushPrefKeys {
  private final PrefKey tokenKey;

  protected PushPrefKeys(String serviceFolder) {
    this.tokenKey = SharedPrefKeys.ROOT.extend("push/").extend(serviceFolder + "/").extend("token");
  }

  /** The device's registration token with the service. */
  public PrefKey getTokenKey() {
    return this.tokenKey;
  }
}
