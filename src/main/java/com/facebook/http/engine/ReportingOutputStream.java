/*
 * Wraps an output stream and adds each written byte count to a counter, but only after the wrapped
 * write returns, so a write that throws adds nothing.
 */
package com.facebook.http.engine;

import com.facebook.http.observer.HttpFlowStatistics;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Counts the bytes written through it.
 */
public class ReportingOutputStream extends FilterOutputStream {
  private final HttpFlowStatistics.Counter counter;

  public ReportingOutputStream(OutputStream out, HttpFlowStatistics.Counter counter) {
    super(out);
    this.counter = counter;
  }

  @Override
  public void write(int b) throws IOException {
    out.write(b);
    counter.add(1);
  }

  @Override
  public void write(byte[] buffer, int offset, int count) throws IOException {
    // Hands the whole range to the wrapped stream in one call instead of FilterOutputStream's
    // byte-by-byte default; write(byte[]) reaches this method too.
    out.write(buffer, offset, count);
    counter.add(count);
  }
}
