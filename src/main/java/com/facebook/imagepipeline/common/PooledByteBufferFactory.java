package com.facebook.imagepipeline.common;

import java.io.InputStream;

/**
 * Makes {@link PooledByteBuffer}s and the output streams that fill them. A stream that fails to
 * read throws its IOException unchecked.
 */
public interface PooledByteBufferFactory {

  /** Reads the stream to its end into a new buffer. */
  PooledByteBuffer newByteBuffer(InputStream inputStream);

  /** Reads the stream into a new buffer, starting with room for {@code initialCapacity} bytes. */
  PooledByteBuffer newByteBuffer(InputStream inputStream, int initialCapacity);

  /** A copy of the given bytes. */
  PooledByteBuffer newByteBuffer(byte[] bytes);

  PooledByteBufferOutputStream newOutputStream();

  PooledByteBufferOutputStream newOutputStream(int initialCapacity);
}
