package com.facebook.ssl.openssl;

/**
 * The platform's OpenSSL classes lack a field or method that the ticket-enabled socket factory
 * reaches by reflection, or refuse access to it.
 */
public class UnsupportedOpenSSLVersionException extends Exception {
  public UnsupportedOpenSSLVersionException(String message) {
    super(message);
  }

  public UnsupportedOpenSSLVersionException(String message, Throwable cause) {
    super(message, cause);
  }
}
