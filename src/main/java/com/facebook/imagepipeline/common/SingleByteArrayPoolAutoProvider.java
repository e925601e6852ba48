/*
 * Supplies the shared SingleByteArrayPool, passing itself as the injector for getInstance.
 */
package com.facebook.imagepipeline.common;

import com.facebook.inject.AbstractProvider;

public final class SingleByteArrayPoolAutoProvider extends AbstractProvider<SingleByteArrayPool> {
  @Override
  public SingleByteArrayPool get() {
    return SingleByteArrayPool.getInstance(this);
  }
}
