/*
 * Adapts Apache's DefaultHttpClient to HttpRequestExecutor. The constructor fixes the timeouts,
 * the user agent and the http and https schemes once. Perform reads the current proxy from the
 * shared NetworkConfig on every call, so a proxy change applies without rebuilding the client.
 */
package com.facebook.http.common.executorimpl.apache;

import com.facebook.http.config.NetworkConfig;
import com.facebook.http.config.SocketConfig;
import com.facebook.http.observer.HttpFlowStatistics;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

/**
 * Sends requests with Apache HttpClient, sharing one pool of connections between threads.
 */
public class FbHttpClientImpl implements FbHttpClient {
  /**
   * Shared and mutable; it is read on each request and never cached.
   */
  private final NetworkConfig networkConfig;
  private final DefaultHttpClient client;

  public FbHttpClientImpl(String userAgent, NetworkConfig networkConfig, SocketConfig socketConfig) {
    this.networkConfig = networkConfig;
    HttpParams params = new BasicHttpParams();
    HttpConnectionParams.setConnectionTimeout(params, socketConfig.getConnectTimeout());
    HttpConnectionParams.setSoTimeout(params, socketConfig.getReadTimeout());
    HttpProtocolParams.setUserAgent(params, userAgent);
    SchemeRegistry schemes = new SchemeRegistry();
    schemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
    schemes.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
    // The thread-safe connection manager lets many threads call perform on this single client at
    // once.
    this.client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemes), params);
  }

  @Override
  public HttpResponse perform(HttpUriRequest request, HttpContext context, HttpFlowStatistics flow)
      throws IOException {
    try {
      HttpHost proxy = networkConfig.getProxy();
      if (proxy != null) {
        // Set on this request's own parameters, which override the client's route for this call
        // only.
        request.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
      }
      return client.execute(request, context);
    } finally {
      // Marks the flow finished whether execute returned or threw. On success the response body
      // has not been read yet.
      flow.markFinished();
    }
  }

  @Override
  public void reset() {
    // Closes only connections whose keep-alive has expired; idle live connections stay pooled.
    client.getConnectionManager().closeExpiredConnections();
  }

  @Override
  public String getName() {
    return "Apache";
  }
}
