/*
 * Writes a byte array captured at construction to whatever stream it is handed, passing any
 * failure through unchanged instead of wrapping it.
 */
package com.facebook.ui.media.cache;

import java.io.OutputStream;

final class WriterCallbacks$2
  implements WriterCallback
{
  final byte[] bytes;

  WriterCallbacks$2(byte[] bytes) {
    this.bytes = bytes;
  }
  
  @Override
  public void write(OutputStream stream)
  {
    try {
      stream.write(bytes);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions from the stream without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
