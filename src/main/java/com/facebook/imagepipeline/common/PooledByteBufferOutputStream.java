package com.facebook.imagepipeline.common;

import java.io.OutputStream;

/**
 * An output stream that collects bytes in pooled memory and hands them over as a
 * {@link PooledByteBuffer}.
 */
public abstract class PooledByteBufferOutputStream extends OutputStream {

  /** A buffer holding the bytes written so far. */
  public abstract PooledByteBuffer toByteBuffer();

  /** The number of bytes written so far. */
  public abstract int size();

  /** Gives the stream's memory back; a buffer already made keeps its own. */
  @Override
  public void close() {
  }
}
