package com.facebook.http.executors.okhttp;

/**
 * The OkHttp client could not be set up (e.g. no TLS context).
 */
public class OkHttpInitializationException extends RuntimeException {
  public OkHttpInitializationException(Throwable cause) {
    super(cause);
  }
}
