package com.facebook.common.binaryresource;

import java.io.IOException;
import java.io.InputStream;

/**
 * A stored blob of bytes, such as a cached image.
 */
public interface BinaryResource {
  InputStream openStream() throws IOException;

  long size();
}
