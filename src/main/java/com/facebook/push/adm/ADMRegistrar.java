package com.facebook.push.adm;

import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device's registration with the ADM push service.
 */
@Singleton
public class ADMRegistrar {
  private final FbSharedPreferences sharedPreferences;
  private final ADMPushPrefKeys prefKeys;

  @Inject
  public ADMRegistrar(FbSharedPreferences sharedPreferences, ADMPushPrefKeys prefKeys) {
    this.sharedPreferences = sharedPreferences;
    this.prefKeys = prefKeys;
  }

  /** Forgets the registration: the token kept for ADM is removed. */
  public void unregister() {
    this.sharedPreferences.edit().remove(this.prefKeys.getTokenKey()).commit();
  }
}
