package com.facebook.platform.common.server;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;

/**
 * One platform action that PlatformOperationHandler runs: it serves the operation type of its
 * name.
 */
public interface PlatformOperation {
  String getOperationName();

  OperationResult handleOperation(OperationParams params) throws Exception;
}
