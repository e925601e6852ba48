package com.facebook.common.json;

/**
 * Unchecked wrapper for a failure to read JSON.
 */
public class JsonParseRuntimeException extends RuntimeException {
  public JsonParseRuntimeException() {
    super();
  }

  public JsonParseRuntimeException(Throwable cause) {
    super(cause);
  }
}
