/*
 * Supplies the shared PooledByteStreams, passing itself as the injector that finds its pool.
 */
package com.facebook.imagepipeline.common;

import com.facebook.inject.AbstractProvider;

public final class PooledByteStreamsAutoProvider extends AbstractProvider<PooledByteStreams> {
  @Override
  public PooledByteStreams get() {
    return PooledByteStreams.getInstance(this);
  }
}
