/*
 * Builds token holders per service type: the caller supplies the type, and the injector supplies
 * the preferences and the key selector.
 */
package com.facebook.push.fbpushtoken;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.push.externalcloud.PushPrefKeysSelector;
import com.facebook.push.registration.ServiceType;

/**
 * Makes the token holder of a push service.
 */
public class PushTokenHolderProvider extends AbstractAssistedProvider<PushTokenHolder> {
  /**
   * Makes a fresh holder on each call; a type the key selector doesn't map throws.
   */
  public PushTokenHolder get(ServiceType serviceType) {
    return new PushTokenHolder(
        getInstance(FbSharedPreferences.class),
        getInstance(PushPrefKeysSelector.class).get(serviceType));
  }
}
