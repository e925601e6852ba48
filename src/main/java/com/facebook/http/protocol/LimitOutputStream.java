/*
 * Passes bytes on while counting down a budget set at construction, and throws before any write
 * that would exceed it, so the wrapped stream gets at most the limit.
 */
package com.facebook.http.protocol;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Lets at most a given number of bytes through; writing more fails.
 */
public class LimitOutputStream extends FilterOutputStream {
  private long left;

  public LimitOutputStream(OutputStream out, long limit) {
    super(out);
    this.left = limit;
  }

  @Override
  public void write(int b) throws IOException {
    if (left <= 0) {
      throw new IOException("More bytes written than declared");
    }
    out.write(b);
    left--;
  }

  @Override
  public void write(byte[] buffer, int offset, int count) throws IOException {
    // The whole array is checked before any of it is written: with 3 bytes left, a 4-byte write
    // fails and writes nothing.
    if (count > left) {
      throw new IOException("More bytes written than declared");
    }
    out.write(buffer, offset, count);
    left -= count;
  }
}
