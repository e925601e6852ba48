package com.facebook.video.server;

import com.facebook.ui.media.cache.Range;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes byte ranges of one video (from the network or the cache) to a stream.
 */
public interface RangeWriter {
  /**
   * Writes the bytes of range to outputStream.
   *
   * @return the number of bytes written
   */
  long write(Range range, OutputStream outputStream) throws IOException;

  /**
   * The length of the whole video in bytes.
   */
  long length() throws IOException;
}
