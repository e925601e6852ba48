package com.facebook.video.server;

import com.facebook.ui.media.cache.Range;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads byte ranges of one video.
 */
public interface RangeReader {
  /** A stream of the bytes of the range; the caller closes it. */
  InputStream readRange(Range range) throws IOException;

  /** The length of the whole video in bytes. */
  long getLength();
}
