package com.facebook.push.registration;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.push.analytics.PushNotifAnalyticsLogger;
import com.facebook.push.analytics.PushServerUnregistrationClientEvent;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the server about the push tokens of this device, through the operations of the push
 * registration queue ({@link RegistrationHandler}); each outcome is logged.
 */
@Singleton
public class FacebookPushServerRegistrar {
  private final BlueServiceOperationFactory operationFactory;
  private final PushNotifAnalyticsLogger analyticsLogger;

  @Inject
  public FacebookPushServerRegistrar(
      BlueServiceOperationFactory operationFactory, PushNotifAnalyticsLogger analyticsLogger) {
    this.operationFactory = operationFactory;
    this.analyticsLogger = analyticsLogger;
  }

  /** Ties the token the push service gave this device to the device and user on the server. */
  public ListenableFuture<OperationResult> registerToken(ServiceType serviceType, String token) {
    Bundle params = new Bundle();
    params.putString(RegistrationHandler.PARAM_SERVICE_TYPE, serviceType.name());
    params.putString(RegistrationHandler.PARAM_TOKEN, token);
    return logOutcome(
        serviceType,
        "register",
        operationFactory.newInstance(RegistrationHandler.REGISTER_OPERATION, params).start());
  }

  /** Removes the token from the server, so the user's pushes no longer come with it. */
  public ListenableFuture<OperationResult> unregisterToken(ServiceType serviceType, String token) {
    Bundle params = new Bundle();
    params.putString(RegistrationHandler.PARAM_TOKEN, token);
    return logOutcome(
        serviceType,
        "unregister",
        operationFactory.newInstance(RegistrationHandler.UNREGISTER_OPERATION, params).start());
  }

  private ListenableFuture<OperationResult> logOutcome(
      final ServiceType serviceType,
      final String request,
      ListenableFuture<OperationResult> future) {
    Futures.addCallback(future, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        boolean done = Boolean.TRUE.equals(result.getResultData());
        analyticsLogger.logServerRegistration(
            serviceType,
            (done ? PushServerUnregistrationClientEvent.SUCCESS
                : PushServerUnregistrationClientEvent.FAILED).name(),
            request);
      }

      @Override
      public void onFailure(Throwable throwable) {
        analyticsLogger.logServerRegistration(
            serviceType, PushServerUnregistrationClientEvent.FAILED.name(), request);
      }
    }, MoreExecutors.directExecutor());
    return future;
  }
}
