/*
 * Copies bytes from an input stream to an output stream through a 16 KB array borrowed from
 * CommonByteArrayPool. The array goes back in a finally block, so a failing read or write does not
 * keep it. getInstance builds one shared instance lazily under the class lock, and the constructor
 * also uses the pool as the array's releaser.
 */
package com.facebook.imagepipeline.common;

import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Copies streams through a temporary buffer taken from the common byte array pool.
 */
@Singleton
public class PooledByteStreams {
  private static final int DEFAULT_TEMP_BUF_SIZE = 16 * 1024;
  private static PooledByteStreams instance;

  private final ResourceReleaser<byte[]> byteArrayReleaser;
  private final CommonByteArrayPool byteArrayPool;
  private final int tempBufSize;

  public static synchronized PooledByteStreams getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new PooledByteStreams(CommonByteArrayPool.getInstance(injector));
    }
    return instance;
  }

  @Inject
  public PooledByteStreams(CommonByteArrayPool byteArrayPool) {
    this.byteArrayPool = byteArrayPool;
    this.byteArrayReleaser = byteArrayPool;
    this.tempBufSize = DEFAULT_TEMP_BUF_SIZE;
  }

  /** Copies the input stream to its end into the output stream; returns the bytes copied. */
  public long copy(InputStream from, OutputStream to) throws IOException {
    Preconditions.checkNotNull(from);
    Preconditions.checkNotNull(to);
    byte[] tmp = byteArrayPool.get(tempBufSize);
    try {
      long count = 0;
      while (true) {
        int read = from.read(tmp, 0, tempBufSize);
        // Only -1 ends the copy; the returned count is the total written.
        if (read == -1) {
          return count;
        }
        to.write(tmp, 0, read);
        count += read;
      }
    } finally {
      byteArrayReleaser.release(tmp);
    }
  }

  /** Copies exactly {@code bytesToCopy} bytes; a shorter stream throws EOFException. */
  public long copy(InputStream from, OutputStream to, long bytesToCopy) throws IOException {
    // A zero or negative count throws IllegalStateException before any array is borrowed.
    Preconditions.checkState(bytesToCopy > 0);
    byte[] tmp = byteArrayPool.get(tempBufSize);
    long copied = 0;
    try {
      while (copied < bytesToCopy) {
        // Never asks for more than what is left: for 40000 bytes, two full reads copy 32768 and
        // the third asks for 7232.
        int read = from.read(tmp, 0, (int) Math.min(tempBufSize, bytesToCopy - copied));
        if (read == -1) {
          throw new java.io.EOFException(
              "Expected " + bytesToCopy + " bytes, stream ended after " + copied);
        }
        to.write(tmp, 0, read);
        copied += read;
      }
      return copied;
    } finally {
      byteArrayReleaser.release(tmp);
    }
  }
}
