package com.facebook.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers over input streams.
 */
public final class StreamUtil {
  private StreamUtil() {
  }

  /**
   * Skips exactly the given number of bytes, or fewer at the end of the stream.
   * @return the number of bytes skipped
   */
  public static long skip(InputStream stream, long bytes) throws IOException {
    long remaining = bytes;
    while (remaining > 0) {
      long skipped = stream.skip(remaining);
      if (skipped > 0) {
        remaining -= skipped;
      } else if (stream.read() != -1) {
        // skip() may skip nothing before the end; reading a byte tells the end apart.
        remaining--;
      } else {
        break;
      }
    }
    return bytes - remaining;
  }

  public static byte[] toByteArray(InputStream stream) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[16 * 1024];
    int read;
    while ((read = stream.read(buffer)) != -1) {
      out.write(buffer, 0, read);
    }
    return out.toByteArray();
  }
}
