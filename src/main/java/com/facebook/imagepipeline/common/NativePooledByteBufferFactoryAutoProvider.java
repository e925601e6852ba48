/*
 * Hands out the shared factory, passing itself as the injector.
 */
package com.facebook.imagepipeline.common;

import com.facebook.inject.AbstractProvider;

public final class NativePooledByteBufferFactoryAutoProvider extends AbstractProvider<NativePooledByteBufferFactory> {
  @Override
  public NativePooledByteBufferFactory get() {
    return NativePooledByteBufferFactory.getInstance(this);
  }
}
