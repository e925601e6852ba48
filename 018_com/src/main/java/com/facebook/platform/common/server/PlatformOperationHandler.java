/*
 * Dispatches service operations to platform operations by name: the constructor indexes each
 * injected operation by its name, and each request's type name selects which one runs.
 */
package com.facebook.platform.common.server;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.ContextScoped;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@ContextScoped
public class PlatformOperationHandler implements BlueServiceHandler {
  private final static Class<?> TAG = PlatformOperationHandler.class;

  private final Map<String, PlatformOperation> operations = Maps.newHashMap();

  @Inject
  public PlatformOperationHandler(Set<PlatformOperation> platformOperations) {
    for (PlatformOperation op : platformOperations) {
      // Two operations sharing a name collide here; whichever the set yields last replaces the
      // other.
      operations.put(op.getOperationName(), op);
    }
  }

  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    PlatformOperation operation = operations.get(type.getName());
    // A type with no registered operation fails with an exception rather than returning a result.
    if (operation == null) {
      throw new Exception("Unknown operation");
    }

    return operation.handleOperation(params);
  }
}
