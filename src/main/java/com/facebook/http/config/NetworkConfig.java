package com.facebook.http.config;

import org.apache.http.HttpHost;

/**
 * The HTTP proxy requests go through, or none.
 */
public class NetworkConfig {
  private volatile HttpHost proxy;

  public HttpHost getProxy() {
    return proxy;
  }

  public void setProxy(HttpHost proxy) {
    this.proxy = proxy;
  }
}
