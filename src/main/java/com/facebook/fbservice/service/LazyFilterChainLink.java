/*
 * Resolves the filter on every operation. A filter that is also a LazyFilter gets the next handler
 * still unresolved, so it can answer without the next handler ever being obtained. A plain filter
 * forces the next handler first.
 */
package com.facebook.fbservice.service;

import com.facebook.inject.Lazy;

/**
 * A chain link whose filter and next handler are made on first use.
 */
public class LazyFilterChainLink implements BlueServiceHandler {
  private final Lazy<? extends BlueServiceHandler.Filter> filter;
  private final Lazy<? extends BlueServiceHandler> next;

  public LazyFilterChainLink(
      Lazy<? extends BlueServiceHandler.Filter> filter, Lazy<? extends BlueServiceHandler> next) {
    this.filter = filter;
    this.next = next;
  }

  /**
   * Wraps a handler that is already built in a Lazy that just returns it.
   */
  public LazyFilterChainLink(
      Lazy<? extends BlueServiceHandler.Filter> filter, final BlueServiceHandler next) {
    this(filter, new Lazy<BlueServiceHandler>() {
      @Override
      public BlueServiceHandler get() {
        return next;
      }
    });
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    BlueServiceHandler.Filter link = filter.get();
    // The LazyFilter form is preferred whenever the filter implements both interfaces, as a
    // LazyAndNormalFilterAdapter does.
    if (link instanceof BlueServiceHandler.LazyFilter) {
      return ((BlueServiceHandler.LazyFilter) link).handleOperationLazy(params, next);
    }
    return link.handleOperation(params, next.get());
  }
}
