/*
 * Reads an underlying stream through a byte array supplied by the caller. Each time the unread
 * part runs dry, the whole array is refilled from the stream, and reads are served from it.
 * bufferOffset and bufferedSize mark the unread part. close() sends the array to the releaser and
 * closes the stream only once; after that, every other method throws IOException.
 */
package com.facebook.imagepipeline.common;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;

/**
 * A buffered input stream whose buffer is a pooled byte array; close() gives the array back to
 * its pool (once) and closes the stream underneath.
 */
public class PooledByteArrayBufferedInputStream extends InputStream {
  private final InputStream inputStream;
  private final byte[] byteArray;
  private final ResourceReleaser<byte[]> resourceReleaser;
  /**
   * Bytes from bufferOffset up to bufferedSize are unread; both start at 0, so the first read
   * fills the array.
   */
  private int bufferedSize;
  private int bufferOffset;
  private boolean closed;

  public PooledByteArrayBufferedInputStream(
      InputStream inputStream,
      byte[] byteArray,
      ResourceReleaser<byte[]> resourceReleaser) {
    this.inputStream = Preconditions.checkNotNull(inputStream);
    this.byteArray = Preconditions.checkNotNull(byteArray);
    this.resourceReleaser = Preconditions.checkNotNull(resourceReleaser);
    // A zero-length array would make inputStream.read return 0 each time, which ensureDataInBuffer
    // takes as end of stream.
    Preconditions.checkArgument(byteArray.length > 0);
  }

  @Override
  public int read() throws IOException {
    ensureNotClosed();
    if (!ensureDataInBuffer()) {
      return -1;
    }
    // Masking gives 0 to 255, so a byte of 0xFF is not mistaken for the -1 that marks end of
    // stream.
    return byteArray[bufferOffset++] & 0xFF;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    ensureNotClosed();
    if (length == 0) {
      return 0;
    }
    if (!ensureDataInBuffer()) {
      return -1;
    }
    // Only what is buffered is served, with no refill inside one call: with 3 bytes left and
    // length 10, it returns 3.
    int bytesToRead = Math.min(bufferedSize - bufferOffset, length);
    System.arraycopy(byteArray, bufferOffset, buffer, offset, bytesToRead);
    bufferOffset += bytesToRead;
    return bytesToRead;
  }

  @Override
  public int available() throws IOException {
    ensureNotClosed();
    return bufferedSize - bufferOffset + inputStream.available();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    ensureNotClosed();
    int bytesInBuffer = bufferedSize - bufferOffset;
    // Example: with 10 bytes buffered, skip(4) only moves the offset, while skip(25) empties the
    // buffer and asks the stream to skip the other 15.
    if (bytesInBuffer >= byteCount) {
      bufferOffset += (int) byteCount;
      return byteCount;
    }
    bufferOffset = bufferedSize;
    return bytesInBuffer + inputStream.skip(byteCount - bytesInBuffer);
  }

  @Override
  public void close() throws IOException {
    if (!closed) {
      closed = true;
      resourceReleaser.release(byteArray);
      inputStream.close();
    }
  }

  private boolean ensureDataInBuffer() throws IOException {
    if (bufferOffset < bufferedSize) {
      return true;
    }
    int readData = inputStream.read(byteArray);
    if (readData <= 0) {
      return false;
    }
    bufferedSize = readData;
    bufferOffset = 0;
    return true;
  }

  private void ensureNotClosed() throws IOException {
    if (closed) {
      throw new IOException("stream already closed");
    }
  }
}
