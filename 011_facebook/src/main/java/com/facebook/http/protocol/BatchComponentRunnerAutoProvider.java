/*
 * Supplies BatchComponentRunner to the injection framework; each provideBatchComponentRunner call
 * builds a new runner around the injector's MethodBatcher.
 */
package com.facebook.http.protocol;

import com.facebook.inject.AbstractProvider;

public final class BatchComponentRunnerAutoProvider extends AbstractProvider<BatchComponentRunner> {
  @Override
  public BatchComponentRunner get() {
    return provideBatchComponentRunner();
  }

  public BatchComponentRunner provideBatchComponentRunner() {
    return new BatchComponentRunner(getInstance(MethodBatcher.class));
  }
}
