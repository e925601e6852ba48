package com.facebook.orca.protocol;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;

/**
 * The last filter of the threads, push and WebRTC queues, before the terminating handler: the
 * layer that runs an operation through its server method. None of the messaging operations
 * routed to these queues has a server method in the program (no Fetch...Method or thread query
 * class for them), so every operation is passed on, and one that the cache and database
 * handlers could not answer ends at the terminating handler.
 */
public class WebServiceHandler implements BlueServiceHandler.Filter {
  public static WebServiceHandler getInstance(InjectorLike injector) {
    return new WebServiceHandler();
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler next)
      throws Exception {
    return next.handleOperation(params);
  }
}
