package com.facebook.imagepipeline.common;

import java.io.Closeable;
import java.io.InputStream;

/**
 * An immutable run of bytes held in pooled memory; close() gives the memory back to the pool.
 */
public interface PooledByteBuffer extends Closeable {

  /** The number of bytes held. */
  int size();

  /** The byte at the given offset. */
  byte read(int offset);

  /** Copies {@code length} bytes from {@code offset} into {@code buffer} at {@code bufferOffset}. */
  void read(int offset, byte[] buffer, int bufferOffset, int length);

  /** A new stream over the bytes, from the start. */
  InputStream getStream();

  /** A copy of all the bytes. */
  byte[] getContents();

  boolean isClosed();

  @Override
  void close();
}
