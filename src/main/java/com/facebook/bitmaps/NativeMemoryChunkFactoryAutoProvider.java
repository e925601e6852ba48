/*
 * Provider that builds a new NativeMemoryChunkFactory on each get() call rather than reusing one.
 */
package com.facebook.bitmaps;

import com.facebook.inject.AbstractProvider;

public final class NativeMemoryChunkFactoryAutoProvider extends AbstractProvider<NativeMemoryChunkFactory> {
  @Override
  public NativeMemoryChunkFactory get() {
    return new NativeMemoryChunkFactory();
  }
}
