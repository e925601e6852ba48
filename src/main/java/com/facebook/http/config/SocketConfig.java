package com.facebook.http.config;

/**
 * Socket timeouts used when a request sets none of its own.
 */
public class SocketConfig {
  private final int connectTimeoutMs;
  private final int readTimeoutMs;

  public SocketConfig(int connectTimeoutMs, int readTimeoutMs) {
    this.connectTimeoutMs = connectTimeoutMs;
    this.readTimeoutMs = readTimeoutMs;
  }

  public int getConnectTimeout() {
    return connectTimeoutMs;
  }

  public int getReadTimeout() {
    return readTimeoutMs;
  }
}
