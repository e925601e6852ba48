/*
 * Pairs a form field name with a content body and renders the header lines that MultipartEntity
 * writes after each part's boundary line.
 */
package com.facebook.http.entity.mime.apache;

import com.facebook.http.apache.entity.mime.content.AbstractContentBody;
import com.google.common.base.Preconditions;

/**
 * One named part of a multipart/form-data body, with the headers that describe its content.
 */
public class FormBodyPart {
  private final String name;
  private final AbstractContentBody body;

  public FormBodyPart(String name, AbstractContentBody body) {
    // Both checks fail fast with NullPointerException, so getHeaders never sees a null name or
    // body.
    this.name = Preconditions.checkNotNull(name, "Name may not be null");
    this.body = Preconditions.checkNotNull(body, "Body may not be null");
  }

  public String getName() {
    return name;
  }

  public AbstractContentBody getBody() {
    return body;
  }

  /**
   * The part's header lines, each ending with CRLF.
   */
  String getHeaders() {
    StringBuilder headers = new StringBuilder();
    // For name photo, filename a.jpg, MIME type image/jpeg and no charset or transfer encoding,
    // the result is two lines: Content-Disposition: form-data; name="photo"; filename="a.jpg" and
    // then Content-Type: image/jpeg.
    headers.append("Content-Disposition: form-data; name=\"").append(name).append('"');
    if (body.getFilename() != null) {
      headers.append("; filename=\"").append(body.getFilename()).append('"');
    }
    // The blank line that ends the header block is not added here; MultipartEntity's partHeader
    // appends it.
    headers.append("\r\n");
    headers.append("Content-Type: ").append(body.getMimeType());
    if (body.getCharset() != null) {
      headers.append("; charset=").append(body.getCharset());
    }
    headers.append("\r\n");
    if (body.getTransferEncoding() != null) {
      headers.append("Content-Transfer-Encoding: ")
          .append(body.getTransferEncoding())
          .append("\r\n");
    }
    return headers.toString();
  }
}
