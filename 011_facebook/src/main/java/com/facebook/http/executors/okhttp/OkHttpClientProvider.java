/*
 * Builds the OkHttp client handed out by injection. A TLS SSLContext initialized with the default
 * key managers, trust managers and randomness supplies the client's socket factory, and any
 * failure in that setup is rethrown as OkHttpInitializationException.
 */
package com.facebook.http.executors.okhttp;

import com.facebook.inject.AbstractProvider;
import com.squareup.okhttp.OkHttpClient;

import javax.net.ssl.SSLContext;

public class OkHttpClientProvider extends AbstractProvider {
  @Override
  public Object get() {
    return createClient();
  }
  
  public OkHttpClientWrapper createClient() {
    OkHttpClient client = new OkHttpClient();
    try {
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, null, null);
      client.setSslSocketFactory(sslContext.getSocketFactory());
    } catch (Throwable e) {
      throw new OkHttpInitializationException(e);
    }
    return new OkHttpClientWrapper(client);
  }
}
