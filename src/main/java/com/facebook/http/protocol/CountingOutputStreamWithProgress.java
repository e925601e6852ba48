package com.facebook.http.protocol;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Tells a listener how many bytes have gone through it so far.
 */
public class CountingOutputStreamWithProgress extends FilterOutputStream {

  /** Gets the running count of bytes written. */
  public interface ProgressListener {
    void onProgress(long bytesWritten);
  }

  private final ProgressListener listener;
  private long count;

  public CountingOutputStreamWithProgress(OutputStream out, ProgressListener listener) {
    super(out);
    this.listener = listener;
  }

  @Override
  public void write(int b) throws IOException {
    out.write(b);
    count++;
    listener.onProgress(count);
  }

  @Override
  public void write(byte[] buffer, int offset, int length) throws IOException {
    out.write(buffer, offset, length);
    count += length;
    listener.onProgress(count);
  }
}
