package com.facebook.ui.media.cache;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the content of a cache entry that is being made.
 */
public interface WriterCallback {
  void write(OutputStream os) throws IOException;
}
