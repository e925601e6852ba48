package com.facebook.fbservice.service;

/**
 * Ends a handler chain: an operation that no filter answered reaches it and fails.
 */
public class TerminatingHandler implements BlueServiceHandler {
  @Override
  public OperationResult handleOperation(OperationParams params) {
    throw new IllegalArgumentException("No handler in the chain took operation " + params.getType());
  }
}
