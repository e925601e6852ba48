package com.facebook.push.fbpushtoken;

import com.facebook.device_id.DeviceIdChangedCallback;
import com.facebook.push.externalcloud.PushPreferenceSelector;
import com.facebook.push.registration.FacebookPushServerRegistrar;
import com.facebook.push.registration.ServiceType;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The server keeps each push token with the id of the device it came from: when that id changes,
 * every token the device holds is registered again under the new id.
 */
@Singleton
public class DeviceIdChangedTokenRefresher implements DeviceIdChangedCallback {
  private final PushPreferenceSelector pushPreferenceSelector;
  private final FacebookPushServerRegistrar facebookPushServerRegistrar;

  @Inject
  public DeviceIdChangedTokenRefresher(
      PushPreferenceSelector pushPreferenceSelector,
      FacebookPushServerRegistrar facebookPushServerRegistrar) {
    this.pushPreferenceSelector = pushPreferenceSelector;
    this.facebookPushServerRegistrar = facebookPushServerRegistrar;
  }

  @Override
  public void onDeviceIdChanged(String oldDeviceId, String newDeviceId) {
    for (ServiceType serviceType : ServiceType.values()) {
      String token = pushPreferenceSelector.getTokenHolder(serviceType).getToken();
      if (!token.isEmpty()) {
        facebookPushServerRegistrar.registerToken(serviceType, token);
      }
    }
  }
}
