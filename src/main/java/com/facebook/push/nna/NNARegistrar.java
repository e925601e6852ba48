package com.facebook.push.nna;

import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device's registration with the NNA push service.
 */
@Singleton
public class NNARegistrar {
  private final FbSharedPreferences sharedPreferences;
  private final NNAPushPrefKeys prefKeys;

  @Inject
  public NNARegistrar(FbSharedPreferences sharedPreferences, NNAPushPrefKeys prefKeys) {
    this.sharedPreferences = sharedPreferences;
    this.prefKeys = prefKeys;
  }

  /** Forgets the registration: the token kept for NNA is removed. */
  public void unregister() {
    this.sharedPreferences.edit().remove(this.prefKeys.getTokenKey()).commit();
  }
}
