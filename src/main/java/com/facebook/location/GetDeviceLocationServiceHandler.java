/*
 * Answers the location operation by starting one FbLocationOperation with default limits, blocking
 * the handler's thread until it finishes and turning its outcome into an OperationResult.
 */
package com.facebook.location;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs the "get_device_location" operation on the location queue: one location request at
 * balanced power, whose fix is the operation's result.
 */
public class GetDeviceLocationServiceHandler implements BlueServiceHandler {
  public static final OperationType GET_DEVICE_LOCATION = new OperationType("get_device_location");

  private final Provider<FbLocationOperation> locationOperationProvider;

  @Inject
  public GetDeviceLocationServiceHandler(Provider<FbLocationOperation> locationOperationProvider) {
    this.locationOperationProvider = locationOperationProvider;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) {
    OperationType type = params.getType();
    // Only this one operation type is served; any other type is a caller error.
    if (!GET_DEVICE_LOCATION.equals(type)) {
      throw new IllegalArgumentException("Unknown operation type: " + type);
    }
    FbLocationOperation operation = locationOperationProvider.get();
    operation.start(FbLocationOperationParams
        .newBuilder(FbLocationManagerParams.Priority.BALANCED_POWER_AND_ACCURACY)
        .build());
    try {
      return OperationResult.forSuccess(operation.get());
    } catch (ExecutionException e) {
      // The cause is unwrapped so that the result carries the operation's own failure, not the
      // ExecutionException wrapper.
      return OperationResult.forException(e.getCause());
    } catch (InterruptedException e) {
      // cancel(false) asks the operation to stop without interrupting a running task, and the
      // thread's interrupt flag, cleared by the throw, is set again so that callers further up
      // still see it.
      operation.cancel(false);
      Thread.currentThread().interrupt();
      return OperationResult.forException(e);
    }
  }
}
