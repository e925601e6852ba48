/*
 * Adapts a RangeReader to the RangeWriter interface. write() opens the reader's stream for the
 * range and copies it out in 4 KB chunks. length() passes getLength() through, so a -1 from the
 * reader comes back as -1.
 */
package com.facebook.video.server;

import com.facebook.ui.media.cache.Range;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A {@link RangeWriter} that writes what a {@link RangeReader} reads.
 */
public class RangeReaderWrappingRangeWriter implements RangeWriter {
  private static final int BUFFER_SIZE = 4 * 1024;

  private final RangeReader reader;

  public RangeReaderWrappingRangeWriter(RangeReader reader) {
    this.reader = reader;
  }

  @Override
  public long write(Range range, OutputStream outputStream) throws IOException {
    InputStream in = reader.readRange(range);
    try {
      byte[] buffer = new byte[BUFFER_SIZE];
      long written = 0;
      int read;
      // Copies at most range.length() bytes and stops early at the end of the stream, in which
      // case the returned count is smaller than the range.
      while (written < range.length()
          && (read = in.read(buffer, 0, (int) Math.min(buffer.length, range.length() - written)))
              >= 0) {
        outputStream.write(buffer, 0, read);
        written += read;
      }
      outputStream.flush();
      return written;
    } finally {
      // The reader leaves closing to its caller, so the stream is closed here even on failure.
      in.close();
    }
  }

  @Override
  public long length() {
    return reader.getLength();
  }
}
