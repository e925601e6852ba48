package com.facebook.common.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes writes on to another stream and tells a listener how much was written.
 */
public class ProgressOutputStream extends FilterOutputStream {
  /**
   * Hears of each write: the bytes it wrote and the total so far.
   */
  public interface Listener {
    void onProgress(long bytesTransferred, long totalBytesTransferred);
  }

  private final Listener mListener;
  private long mTotal;

  public ProgressOutputStream(OutputStream out, Listener listener) {
    super(out);
    this.mListener = listener;
  }

  @Override
  public void write(int b) throws IOException {
    out.write(b);
    progress(1);
  }

  @Override
  public void write(byte[] buffer, int offset, int length) throws IOException {
    out.write(buffer, offset, length);
    progress(length);
  }

  private void progress(long bytes) {
    mTotal += bytes;
    mListener.onProgress(bytes, mTotal);
  }
}
