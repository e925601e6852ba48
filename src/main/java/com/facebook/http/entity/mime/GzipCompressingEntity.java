/*
 * Wraps an HTTP entity so that its body goes out gzip-compressed: writeTo pipes the wrapped entity
 * through a GZIPOutputStream. The header and length methods report gzip encoding and an unknown
 * (-1), chunked length, because the compressed size is known only after writing.
 */
package com.facebook.http.entity.mime;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.message.BasicHeader;

/**
 * Sends the wrapped entity gzipped, with Content-Encoding: gzip; its length is then unknown.
 */
public class GzipCompressingEntity extends HttpEntityWrapper {
  public GzipCompressingEntity(HttpEntity entity) {
    super(entity);
  }

  @Override
  public Header getContentEncoding() {
    return new BasicHeader("Content-Encoding", "gzip");
  }

  @Override
  public long getContentLength() {
    return -1;
  }

  @Override
  public boolean isChunked() {
    return true;
  }

  @Override
  public InputStream getContent() throws IOException {
    // The body exists only as a compressed write, so no input stream is offered.
    throw new UnsupportedOperationException("A gzipped entity can only be written");
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    GZIPOutputStream gzip = new GZIPOutputStream(out);
    wrappedEntity.writeTo(gzip);
    // finish() writes the gzip trailer without closing out, which leaves the caller's stream open.
    gzip.finish();
  }
}
