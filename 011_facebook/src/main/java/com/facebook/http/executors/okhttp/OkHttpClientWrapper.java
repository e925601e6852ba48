/*
 * Thin wrapper exposing only the two OkHttp client calls the executor needs, setting the proxy and
 * opening a URL connection, both delegated unchanged to the held client.
 */
package com.facebook.http.executors.okhttp;

import com.squareup.okhttp.OkHttpClient;

import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class OkHttpClientWrapper {
  private final OkHttpClient client;
  
  public OkHttpClientWrapper(OkHttpClient client) {
    this.client = client;
  }
  
  public void setProxy(Proxy proxy) {
    client.setProxy(proxy);
  }
  
  public HttpURLConnection open(URL url) {
    return client.open(url);
  }
}
