package com.facebook.ssl.openssl.check;

/**
 * One condition that the device must meet before the ticket-enabled socket factory is used.
 */
public interface OpenSSLEnvironmentCheck {
  boolean passes();
}
