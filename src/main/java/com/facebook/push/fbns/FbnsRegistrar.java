package com.facebook.push.fbns;

import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device's registration with the app's own push service (FBNS).
 */
@Singleton
public class FbnsRegistrar {
  private final FbSharedPreferences sharedPreferences;
  private final FbnsPushPrefKeys prefKeys;

  @Inject
  public FbnsRegistrar(FbSharedPreferences sharedPreferences, FbnsPushPrefKeys prefKeys) {
    this.sharedPreferences = sharedPreferences;
    this.prefKeys = prefKeys;
  }

  /** Forgets the registration: the token kept for FBNS is removed. */
  public void unregister() {
    this.sharedPreferences.edit().remove(this.prefKeys.getTokenKey()).commit();
  }
}
