/*
 * Builds a multipart/form-data body from name-value parameters and form parts. Each parameter is
 * written as a UTF-8 text part, then each form part with its own headers, then a closing boundary.
 * getContentLength and writeTo walk the same lists with the same header helpers, so their byte
 * counts agree as long as the lists and part bodies do not change between the two calls.
 */
package com.facebook.http.entity.mime.apache;

import com.google.common.base.Charsets;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.entity.AbstractHttpEntity;

/**
 * A multipart/form-data request body: the plain parameters as text parts, then the file parts.
 * The body is written straight from the parts, so it can be sent again only if they can.
 */
public class MultipartEntity extends AbstractHttpEntity {
  private static final byte[] CRLF = "\r\n".getBytes(Charsets.US_ASCII);

  private final List<NameValuePair> parameters;
  private final List<FormBodyPart> parts;
  private final String boundary;

  public MultipartEntity(List<NameValuePair> parameters, List<FormBodyPart> parts) {
    this.parameters = parameters;
    this.parts = parts;
    // A random boundary made of four dashes plus the UUID's 32 hex digits, 36 characters in all,
    // fixed for this entity so that the computed length and the written body use the same one.
    this.boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    setContentType("multipart/form-data; boundary=" + boundary);
  }

  @Override
  public boolean isRepeatable() {
    return false;
  }

  /** The exact byte count of the body; -1 when a part does not know its length. */
  @Override
  public long getContentLength() {
    long length = 0;
    for (NameValuePair parameter : parameters) {
      length += parameterHeader(parameter).length + utf8(parameter.getValue()).length
          + CRLF.length;
    }
    for (FormBodyPart part : parts) {
      long partLength = part.getBody().getContentLength();
      // One part of unknown length makes the whole body length unknown, so -1 is returned before
      // any more parts are summed.
      if (partLength < 0) {
        return -1;
      }
      length += partHeader(part).length + partLength + CRLF.length;
    }
    // Lengths are counted in UTF-8 bytes, not characters. With no parameters and no parts only the
    // closing line remains: 2 + 36 + 2 + 2 = 42 bytes.
    return length + closing().length;
  }

  @Override
  public InputStream getContent() {
    throw new UnsupportedOperationException("Multipart body can only be written");
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    for (NameValuePair parameter : parameters) {
      out.write(parameterHeader(parameter));
      out.write(utf8(parameter.getValue()));
      out.write(CRLF);
    }
    for (FormBodyPart part : parts) {
      out.write(partHeader(part));
      part.getBody().writeTo(out);
      out.write(CRLF);
    }
    out.write(closing());
    out.flush();
  }

  @Override
  public boolean isStreaming() {
    return false;
  }

  private byte[] parameterHeader(NameValuePair parameter) {
    return utf8("--" + boundary + "\r\n"
        + "Content-Disposition: form-data; name=\"" + parameter.getName() + "\"\r\n"
        + "Content-Type: text/plain; charset=UTF-8\r\n\r\n");
  }

  private byte[] partHeader(FormBodyPart part) {
    return utf8("--" + boundary + "\r\n" + part.getHeaders() + "\r\n");
  }

  private byte[] closing() {
    return utf8("--" + boundary + "--\r\n");
  }

  private static byte[] utf8(String text) {
    // A null parameter value is sent, and counted, as an empty text part.
    return (text == null ? "" : text).getBytes(Charsets.UTF_8);
  }
}
