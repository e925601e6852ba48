/*
 * Wraps an input stream and adds to a shared counter the number of bytes that each read actually
 * returns. FilterInputStream's one-argument array read goes through the three-argument override,
 * so those reads are counted too.
 */
package com.facebook.http.engine;

import com.facebook.http.observer.HttpFlowStatistics;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts the bytes read through it.
 */
public class ReportingInputStream extends FilterInputStream {
  private final HttpFlowStatistics.Counter counter;

  public ReportingInputStream(InputStream in, HttpFlowStatistics.Counter counter) {
    super(in);
    this.counter = counter;
  }

  @Override
  public int read() throws IOException {
    int b = super.read();
    // A result of -1 marks the end of the stream, so it adds nothing.
    if (b >= 0) {
      counter.add(1);
    }
    return b;
  }

  @Override
  public int read(byte[] buffer, int offset, int count) throws IOException {
    int read = super.read(buffer, offset, count);
    // Only a positive result is counted: -1 at the end of the stream and 0 for a zero-length
    // request leave the counter unchanged.
    if (read > 0) {
      counter.add(read);
    }
    return read;
  }
}
