package com.facebook.thrift;

/**
 * Thrown when a thrift struct cannot be read or written.
 */
public class TException extends Exception {
  public TException() {
    super();
  }

  public TException(String message) {
    super(message);
  }

  public TException(Throwable cause) {
    super(cause);
  }

  public TException(String message, Throwable cause) {
    super(message, cause);
  }
}
