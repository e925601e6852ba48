/*
 * Supplies BatchControllerRegistry to the injection framework; each get call constructs a fresh
 * registry through its no-argument constructor.
 */
package com.facebook.http.protocol;

import com.facebook.inject.AbstractProvider;

public final class BatchControllerRegistryAutoProvider extends AbstractProvider<BatchControllerRegistry> {
  @Override
  public BatchControllerRegistry get() {
    return provideBatchControllerRegistry();
  }

  public BatchControllerRegistry provideBatchControllerRegistry() {
    return new BatchControllerRegistry();
  }
}
