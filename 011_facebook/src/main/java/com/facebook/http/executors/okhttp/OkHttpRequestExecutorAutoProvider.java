/*
 * Injection provider that builds an OkHttpRequestExecutor from bound instances. The client wrapper
 * is passed as a Lazy handle that execute resolves on each request, while the user agent string,
 * NetworkConfig and SocketConfig are fetched directly.
 */
package com.facebook.http.executors.okhttp;

import com.facebook.http.annotations.UserAgentString;
import com.facebook.http.config.NetworkConfig;
import com.facebook.http.config.SocketConfig;
import com.facebook.inject.AbstractProvider;

public final class OkHttpRequestExecutorAutoProvider extends AbstractProvider<OkHttpRequestExecutor> {

  @Override
  public OkHttpRequestExecutor get() {
    return createExecutor();
  }
  
  public OkHttpRequestExecutor createExecutor() {
    return new OkHttpRequestExecutor(
        getLazy(OkHttpClientWrapper.class),
        getInstanceWithAnnotation(String.class, UserAgentString.class),
        getInstance(NetworkConfig.class),
        getInstance(SocketConfig.class));
  }
}
