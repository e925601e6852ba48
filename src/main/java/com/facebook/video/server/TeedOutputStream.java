/*
 * Duplicates every write and flush into two streams in order, so an exception from the first
 * stream skips the second.
 */
package com.facebook.video.server;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes everything to two streams, the first then the second; closing it closes both.
 */
public class TeedOutputStream extends OutputStream {
  private final OutputStream first;
  private final OutputStream second;

  public TeedOutputStream(OutputStream first, OutputStream second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public void write(int b) throws IOException {
    first.write(b);
    second.write(b);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    first.write(b, off, len);
    second.write(b, off, len);
  }

  @Override
  public void flush() throws IOException {
    first.flush();
    second.flush();
  }

  @Override
  public void close() throws IOException {
    // finally closes the second stream even if closing the first throws. If both throw, the caller
    // sees the second exception.
    try {
      first.close();
    } finally {
      second.close();
    }
  }
}
