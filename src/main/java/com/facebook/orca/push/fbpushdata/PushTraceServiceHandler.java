package com.facebook.orca.push.fbpushdata;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;

/**
 * The handler of the push trace queue, bound without a chain. Its one operation confirms a
 * traced push to the server; the program has no server method for that confirmation, so the
 * operation fails with an API error. Any other operation is not this queue's.
 */
public class PushTraceServiceHandler implements BlueServiceHandler {
  /** The operation MessagesServiceModule routes to the push trace queue. */
  public static final OperationType PUSH_TRACE_CONFIRMATION =
      new OperationType("push_trace_confirmation");

  public static PushTraceServiceHandler getInstance(InjectorLike injector) {
    return new PushTraceServiceHandler();
  }

  @Override
  public OperationResult handleOperation(OperationParams params) {
    if (PUSH_TRACE_CONFIRMATION.equals(params.getType())) {
      return OperationResult.forError(
          ErrorCode.API_ERROR, "No server method for the push trace confirmation");
    }
    throw new IllegalArgumentException("Unknown operation type: " + params.getType());
  }
}
