package com.facebook.push.fbpushtoken;

import com.facebook.push.registration.ServiceType;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

/**
 * The token a push service gave this device, to be tied on the server to the device and the
 * signed-in user.
 */
@Immutable
public class RegisterPushTokenMethod$Params {
  public final ServiceType serviceType;
  public final String token;
  public final String deviceId;

  public RegisterPushTokenMethod$Params(ServiceType serviceType, String token, String deviceId) {
    this.serviceType = Preconditions.checkNotNull(serviceType);
    this.token = Preconditions.checkNotNull(token);
    this.deviceId = Preconditions.checkNotNull(deviceId);
  }
}
