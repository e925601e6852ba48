/*
 * Stand-in for the SpdyStreamException of the OkHttp build the app shipped with (a fork: stock
 * OkHttp, on Maven Central, has no such class and reports a reset stream as a plain
 * IOException). Written from this project's one caller (OkHttpRequestExecutor, part 011), which
 * retries a stream the server refused: an IOException that carries the stream's error code.
 */
package com.squareup.okhttp.internal.spdy;

import java.io.IOException;

public class SpdyStreamException extends IOException {
  public final ErrorCode errorCode;

  public SpdyStreamException(ErrorCode errorCode) {
    super("stream was reset: " + errorCode);
    this.errorCode = errorCode;
  }
}
