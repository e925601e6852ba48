/*
 * Serves an in-memory byte array as a resource. Each openStream gives a new stream starting at the
 * first byte, and size is the array length.
 */
package com.facebook.common.binaryresource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * A {@link BinaryResource} held in memory.
 */
public class ByteArrayBinaryResource implements BinaryResource {
  private final byte[] mBytes;

  public ByteArrayBinaryResource(byte[] bytes) {
    this.mBytes = bytes;
  }

  public byte[] getBytes() {
    return mBytes;
  }

  @Override
  public InputStream openStream() {
    return new ByteArrayInputStream(mBytes);
  }

  @Override
  public long size() {
    return mBytes.length;
  }
}
