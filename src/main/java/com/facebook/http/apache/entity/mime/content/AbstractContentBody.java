package com.facebook.http.apache.entity.mime.content;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A part of a multipart request body: its MIME type (split into media type and subtype), how
 * it is encoded, its length and file name, and how it writes itself.
 */
public abstract class AbstractContentBody {
  private final String mimeType;
  private final String mediaType;
  private final String subType;

  public AbstractContentBody(String mimeType) {
    if (mimeType == null) {
      throw new IllegalArgumentException("MIME type may not be null");
    }
    this.mimeType = mimeType;
    int slash = mimeType.indexOf('/');
    if (slash != -1) {
      this.mediaType = mimeType.substring(0, slash);
      this.subType = mimeType.substring(slash + 1);
    } else {
      this.mediaType = mimeType;
      this.subType = null;
    }
  }

  public String getMimeType() {
    return mimeType;
  }

  public String getMediaType() {
    return mediaType;
  }

  public String getSubType() {
    return subType;
  }

  public abstract void writeTo(OutputStream out) throws IOException;

  public abstract String getTransferEncoding();

  public abstract String getCharset();

  public abstract long getContentLength();

  public abstract String getFilename();
}
