package com.facebook.http.protocol;

import java.io.OutputStream;

public class ByteArrayBody extends ContentBody {

  private byte[] data;

  /**
   * @param data raw binary data
   * @param mimeType mime type (ex: "image/jpeg")
   */
  public ByteArrayBody(final byte[] data, final String mimeType,
      final String filename) {
    // The declared length is data.length, so null data fails here with a NullPointerException.
    super(mimeType, data.length, filename);
    // The array is kept, not copied, so later changes to it change what is written.
    this.data = data;
  }

  @Override
  public void writeContent(OutputStream out) {
    try {
      if (out == null) {
        throw new IllegalArgumentException("Output stream may not be null");
      }
      out.write(this.data);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
