/*
 * Builds the device-id-change refresher by hand for the injector, making a new one on each get
 * with the selector and registrar it pulls from the injector.
 */
package com.facebook.push.fbpushtoken;

import com.facebook.inject.AbstractProvider;
import com.facebook.push.externalcloud.PushPreferenceSelector;
import com.facebook.push.registration.FacebookPushServerRegistrar;

public final class DeviceIdChangedTokenRefresherAutoProvider
    extends AbstractProvider<DeviceIdChangedTokenRefresher> {
  @Override
  public DeviceIdChangedTokenRefresher get() {
    return new DeviceIdChangedTokenRefresher(
        getInstance(PushPreferenceSelector.class),
        getInstance(FacebookPushServerRegistrar.class));
  }
}
