package com.facebook.fbservice.service;

/**
 * One link of a handler chain: the filter sees each operation first and may pass it to the
 * handler behind it.
 */
public class FilterChainLink implements BlueServiceHandler {
  private final BlueServiceHandler.Filter filter;
  private final BlueServiceHandler next;

  public FilterChainLink(BlueServiceHandler.Filter filter, BlueServiceHandler next) {
    this.filter = filter;
    this.next = next;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    return filter.handleOperation(params, next);
  }
}
