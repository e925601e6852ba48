/*
 * Supplies a RotateOperation by passing this provider, as the injector, to
 * RotateOperation.getInstance.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.inject.AbstractProvider;

public final class RotateOperationAutoProvider extends AbstractProvider<RotateOperation> {
  @Override
  public RotateOperation get() {
    return RotateOperation.getInstance(this);
  }
}
