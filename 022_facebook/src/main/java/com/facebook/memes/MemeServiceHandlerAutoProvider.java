/*
 * Builds MemeServiceHandler for the injector: each get() creates a new handler. Its ObjectMapper,
 * ApiResponseChecker, request processor and cache are looked up through this provider. The cache
 * comes from MemesCache.getInstance, so every handler shares one cache instance.
 */
package com.facebook.memes;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.protocol.ApiResponseChecker;
import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class MemeServiceHandlerAutoProvider extends AbstractProvider<MemeServiceHandler> {
  @Override
  public MemeServiceHandler get() {
    return createInstance();
  }

  public MemeServiceHandler createInstance() {
    return new MemeServiceHandler((ObjectMapper)FbObjectMapper.getInstance(this), ApiResponseChecker.getInstance(this), FbHttpRequestProcessor.getInstance(this), MemesCache.getInstance(this));  }
}
