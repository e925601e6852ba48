/*
 * Counts down mRemaining on each successful read or skip and reports end of stream once it reaches
 * zero, even if the wrapped stream has more bytes, so a reader sees at most limit bytes from where
 * the wrapped stream stood.
 */
package com.facebook.common.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads at most a given number of bytes of another stream, then reports the end.
 */
public class BoundedInputStream extends FilterInputStream {
  private long mRemaining;
  private final boolean mCloseUnderlying;

  /**
   * @param closeUnderlying whether closing this stream closes the other one
   */
  public BoundedInputStream(InputStream in, long limit, boolean closeUnderlying) {
    super(in);
    this.mRemaining = limit;
    this.mCloseUnderlying = closeUnderlying;
  }

  @Override
  public int read() throws IOException {
    // A limit of zero or less makes the stream empty from the first read.
    if (mRemaining <= 0) {
      return -1;
    }
    int b = in.read();
    if (b != -1) {
      mRemaining--;
    }
    return b;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    if (mRemaining <= 0) {
      return -1;
    }
    // The min is never above length, so the int cast keeps its value; length 8192 with 10
    // remaining asks the wrapped stream for 10 bytes.
    int read = in.read(buffer, offset, (int) Math.min(length, mRemaining));
    if (read > 0) {
      mRemaining -= read;
    }
    return read;
  }

  @Override
  public long skip(long n) throws IOException {
    long skipped = in.skip(Math.min(n, mRemaining));
    mRemaining -= skipped;
    return skipped;
  }

  @Override
  public int available() throws IOException {
    return (int) Math.min(in.available(), mRemaining);
  }

  @Override
  public boolean markSupported() {
    // Marking is refused because reset would move the wrapped stream back without restoring
    // mRemaining.
    return false;
  }

  @Override
  public void close() throws IOException {
    // When false, the caller keeps the wrapped stream open and must close it itself.
    if (mCloseUnderlying) {
      in.close();
    }
  }
}
