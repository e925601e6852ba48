package com.facebook.push.registration;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.push.externalcloud.PushPreferenceSelector;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The server side of the registration of one push service: sends the token the device holds for
 * the service to the server, or takes it off.
 */
public class RegistrarHelper {
  private final ServiceType serviceType;
  private final PushPreferenceSelector pushPreferenceSelector;
  private final FacebookPushServerRegistrar facebookPushServerRegistrar;

  public RegistrarHelper(
      ServiceType serviceType,
      PushPreferenceSelector pushPreferenceSelector,
      FacebookPushServerRegistrar facebookPushServerRegistrar) {
    this.serviceType = serviceType;
    this.pushPreferenceSelector = pushPreferenceSelector;
    this.facebookPushServerRegistrar = facebookPushServerRegistrar;
  }

  /** Registers the service's token with the server; with no token yet there is nothing to send. */
  public ListenableFuture<OperationResult> registerWithServer() {
    String token = pushPreferenceSelector.getTokenHolder(serviceType).getToken();
    if (token.isEmpty()) {
      return Futures.immediateFuture(OperationResult.forSuccess(Boolean.FALSE));
    }
    return facebookPushServerRegistrar.registerToken(serviceType, token);
  }

  public ListenableFuture<OperationResult> unregisterFromServer() {
    String token = pushPreferenceSelector.getTokenHolder(serviceType).getToken();
    if (token.isEmpty()) {
      return Futures.immediateFuture(OperationResult.forSuccess(Boolean.FALSE));
    }
    return facebookPushServerRegistrar.unregisterToken(serviceType, token);
  }
}
