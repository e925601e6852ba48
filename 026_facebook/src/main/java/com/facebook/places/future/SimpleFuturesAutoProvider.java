/*
 * Builds SimpleFutures with the ExecutorService bound under the DefaultExecutorService annotation.
 */
package com.facebook.places.future;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ExecutorService;

public final class SimpleFuturesAutoProvider extends AbstractProvider<SimpleFutures> {
  @Override
  public SimpleFutures get() {
    return new SimpleFutures(
        getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class));
  }
}
