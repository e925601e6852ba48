/*
 * Passes itself as the injector, so the first call builds the shared pool from its annotated
 * bindings.
 */
package com.facebook.imagepipeline.common;

import com.facebook.inject.AbstractProvider;

public final class NativeMemoryChunkPoolAutoProvider extends AbstractProvider<NativeMemoryChunkPool> {
  @Override
  public NativeMemoryChunkPool get() {
    return NativeMemoryChunkPool.getInstance(this);
  }
}
