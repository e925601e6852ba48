package com.facebook.bitmaps;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The factory of the memory chunks that the image pipeline keeps encoded images in, bound as a
 * singleton by the bitmaps module. Nothing asks it for a chunk yet.
 */
@Singleton
public class NativeMemoryChunkFactory {
  @Inject
  public NativeMemoryChunkFactory() {
  }
}
