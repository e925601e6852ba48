package com.facebook.common.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Helpers over streams.
 */
public final class Streams {
  private Streams() {
  }

  /**
   * A stream that writes to the given one but leaves it open when closed (it is only flushed).
   */
  public static OutputStream nonClosingOutputStream(OutputStream out) {
    return new FilterOutputStream(out) {
      @Override
      public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
      }

      @Override
      public void close() throws IOException {
        flush();
      }
    };
  }
}
