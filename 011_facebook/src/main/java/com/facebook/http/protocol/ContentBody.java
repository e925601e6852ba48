package com.facebook.http.protocol;

import com.facebook.http.apache.entity.mime.content.AbstractContentBody;
import com.google.common.io.CountingOutputStream;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.OutputStream;

/**
 * A raw content body that can be added to a multipart request.
 * Unlike ahc's ContentBody, subclasses write the actual content and
 * the written length is checked against the declared one.
 */
public abstract class ContentBody extends AbstractContentBody {

  private final long contentLength;
  private final String filename;

  public ContentBody(String mimeType, long contentLength, String filename) {
    super(mimeType);
    this.contentLength = contentLength;
    this.filename = filename;
  }

  @Override
  public final void writeTo(OutputStream out) {
    try {
      // The counter wraps the limiting stream, so getCount() is the number of bytes writeContent
      // handed over.
      CountingOutputStream countingOutputStream =
          new CountingOutputStream(new LimitOutputStream(out, contentLength));
      writeContent(countingOutputStream);
      long actualByte = countingOutputStream.getCount();
      // A short write throws, e.g. 90 bytes written for a declared 100.
      if (actualByte < contentLength) {
        throw new InsufficientDataException(
            actualByte,
            contentLength);
      }
    } catch (Throwable t) {
      // Rethrows any Throwable, checked ones included, without wrapping, so writeTo declares no
      // exceptions.
      throw sneakyThrow(t);
    }
  }

  /**
   * Called to write the data to out.
   */
  protected abstract void writeContent(OutputStream out)
      throws EOFException, FileNotFoundException;

  @Override
  public String getTransferEncoding() {
    return "binary";
  }

  @Override
  public String getCharset() {
    return null;
  }

  @Override
  public long getContentLength() {
    return contentLength;
  }

  @Override
  public String getFilename() {
    return filename;
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
