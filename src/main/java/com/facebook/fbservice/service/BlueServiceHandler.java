package com.facebook.fbservice.service;

import com.facebook.inject.Lazy;

/**
 * Runs the operations of one queue. Handlers are bound per queue annotation; filters wrap a
 * handler and either answer an operation themselves or pass it on.
 */
public interface BlueServiceHandler {

  /**
   * Runs the operation. A failure is either a failed result or a thrown exception; the caller's
   * future gets both as a ServiceException.
   */
  OperationResult handleOperation(OperationParams params) throws Exception;

  /** A link of a handler chain: sees the operation before the handler it wraps. */
  interface Filter {
    OperationResult handleOperation(OperationParams params, BlueServiceHandler handler)
        throws Exception;
  }

  /** A filter that is given the next handler unresolved, so it is made only when needed. */
  interface LazyFilter {
    OperationResult handleOperationLazy(
        OperationParams params, Lazy<? extends BlueServiceHandler> handler) throws Exception;
  }
}
