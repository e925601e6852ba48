package com.facebook.sync.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * Makes the helpers that retry a sync operation with exponential backoff.
 */
public class ExponentialBackoffHelperFactory {

  public static ExponentialBackoffHelperFactory getInstance(InjectorLike injector) {
    return new ExponentialBackoffHelperFactory();
  }

  public static Lazy<ExponentialBackoffHelperFactory> getLazy(InjectorLike injector) {
    return injector.getLazy(ExponentialBackoffHelperFactory.class);
  }

  @Inject
  public ExponentialBackoffHelperFactory() {
  }

  /**
   * A helper for the operation: waits start at initialBackoffMs and double up to maxBackoffMs.
   */
  public <T> ExponentialBackoffHelper<T> create(
      long maxBackoffMs,
      long initialBackoffMs,
      ExponentialBackoffHelper.ExponentialBackoffOperation<T> operation) {
    return new ExponentialBackoffHelper<T>(maxBackoffMs, initialBackoffMs, operation);
  }
}
