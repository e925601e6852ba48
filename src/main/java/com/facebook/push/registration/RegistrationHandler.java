package com.facebook.push.registration;

import com.facebook.device_id.UniqueIdForDeviceHolder;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.push.fbpushtoken.RegisterPushTokenMethod;
import com.facebook.push.fbpushtoken.RegisterPushTokenMethod$Params;
import com.facebook.push.fbpushtoken.UnregisterPushTokenMethod;

import javax.inject.Inject;

/**
 * Runs the operations of the push registration queue: {@link #REGISTER_OPERATION} ties the push
 * token in its params ({@link #PARAM_SERVICE_TYPE}, {@link #PARAM_TOKEN}) to this device and the
 * user on the server, {@link #UNREGISTER_OPERATION} removes the token from the server, and
 * {@link #REPORT_APP_DELETION_OPERATION} reports an app of the family removed from the device
 * (its package in {@link #PARAM_PACKAGE_NAME}). Each results in whether the server did it.
 */
public class RegistrationHandler implements BlueServiceHandler {
  public static final OperationType REGISTER_OPERATION = new OperationType("register_push");
  public static final OperationType UNREGISTER_OPERATION = new OperationType("unregister_push");
  public static final OperationType REPORT_APP_DELETION_OPERATION =
      new OperationType("report_app_deletion");

  /** The name of the {@link ServiceType} the token is of. */
  public static final String PARAM_SERVICE_TYPE = "serviceType";
  public static final String PARAM_TOKEN = "token";
  /** The key PackageRemovedReporter puts the removed package under. */
  public static final String PARAM_PACKAGE_NAME = "package_name";

  private final ApiMethodRunner apiMethodRunner;
  private final RegisterPushTokenMethod registerPushTokenMethod;
  private final UnregisterPushTokenMethod unregisterPushTokenMethod;
  private final ReportAppDeletionMethod reportAppDeletionMethod;
  private final UniqueIdForDeviceHolder uniqueIdForDeviceHolder;

  @Inject
  public RegistrationHandler(
      ApiMethodRunner apiMethodRunner,
      RegisterPushTokenMethod registerPushTokenMethod,
      UnregisterPushTokenMethod unregisterPushTokenMethod,
      ReportAppDeletionMethod reportAppDeletionMethod,
      UniqueIdForDeviceHolder uniqueIdForDeviceHolder) {
    this.apiMethodRunner = apiMethodRunner;
    this.registerPushTokenMethod = registerPushTokenMethod;
    this.unregisterPushTokenMethod = unregisterPushTokenMethod;
    this.reportAppDeletionMethod = reportAppDeletionMethod;
    this.uniqueIdForDeviceHolder = uniqueIdForDeviceHolder;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    String token = params.getBundle().getString(PARAM_TOKEN);
    if (REGISTER_OPERATION.equals(type)) {
      ServiceType serviceType =
          ServiceType.valueOf(params.getBundle().getString(PARAM_SERVICE_TYPE));
      Boolean registered = apiMethodRunner.run(
          registerPushTokenMethod,
          new RegisterPushTokenMethod$Params(
              serviceType, token, uniqueIdForDeviceHolder.getDeviceId()));
      return OperationResult.forSuccess(registered);
    }
    if (UNREGISTER_OPERATION.equals(type)) {
      return OperationResult.forSuccess(apiMethodRunner.run(unregisterPushTokenMethod, token));
    }
    if (REPORT_APP_DELETION_OPERATION.equals(type)) {
      return OperationResult.forSuccess(apiMethodRunner.run(
          reportAppDeletionMethod,
          new ReportAppDeletionMethod$Params(
              params.getBundle().getString(PARAM_PACKAGE_NAME),
              uniqueIdForDeviceHolder.getDeviceId())));
    }
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }
}
