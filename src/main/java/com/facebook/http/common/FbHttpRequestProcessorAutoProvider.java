/*
 * Builds the processor from the injected client and the base URI of the bound
 * PlatformAppHttpConfig; FbHttpModule binds the result as a singleton.
 */
package com.facebook.http.common;

import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.common.executorimpl.apache.FbHttpClient;
import com.facebook.inject.AbstractProvider;

public final class FbHttpRequestProcessorAutoProvider
    extends AbstractProvider<FbHttpRequestProcessor> {
  @Override
  public FbHttpRequestProcessor get() {
    return new FbHttpRequestProcessor(
        getInstance(FbHttpClient.class),
        getInstance(PlatformAppHttpConfig.class).getBaseUri());
  }
}
