package com.facebook.push.c2dm;

import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device's registration with the GCM push service.
 */
@Singleton
public class C2DMRegistrar {
  private final FbSharedPreferences sharedPreferences;
  private final C2DMPushPrefKeys prefKeys;

  @Inject
  public C2DMRegistrar(FbSharedPreferences sharedPreferences, C2DMPushPrefKeys prefKeys) {
    this.sharedPreferences = sharedPreferences;
    this.prefKeys = prefKeys;
  }

  /** Forgets the registration: the token kept for GCM is removed. */
  public void unregister() {
    this.sharedPreferences.edit().remove(this.prefKeys.getTokenKey()).commit();
  }
}
