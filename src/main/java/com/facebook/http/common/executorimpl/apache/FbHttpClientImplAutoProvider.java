/*
 * Builds the Apache client from the user agent string bound under UserAgentString, the shared
 * NetworkConfig and the SocketConfig timeouts; FbHttpModule makes the result a singleton.
 */
package com.facebook.http.common.executorimpl.apache;

import com.facebook.http.annotations.UserAgentString;
import com.facebook.http.config.NetworkConfig;
import com.facebook.http.config.SocketConfig;
import com.facebook.inject.AbstractProvider;

public final class FbHttpClientImplAutoProvider extends AbstractProvider<FbHttpClientImpl> {
  @Override
  public FbHttpClientImpl get() {
    return new FbHttpClientImpl(
        getInstanceWithAnnotation(String.class, UserAgentString.class),
        getInstance(NetworkConfig.class),
        getInstance(SocketConfig.class));
  }
}
