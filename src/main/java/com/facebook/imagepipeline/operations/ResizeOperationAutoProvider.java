/*
 * Supplies the shared ResizeOperation, built on the first call with this provider as its injector.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.inject.AbstractProvider;

public final class ResizeOperationAutoProvider extends AbstractProvider<ResizeOperation> {
  @Override
  public ResizeOperation get() {
    return ResizeOperation.getInstance(this);
  }
}
