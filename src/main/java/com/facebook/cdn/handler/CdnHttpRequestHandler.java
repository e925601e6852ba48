package com.facebook.cdn.handler;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Handed to the image network fetchers, which send their requests to the CDN; one per process.
 */
@Singleton
public class CdnHttpRequestHandler {
  private static final CdnHttpRequestHandler INSTANCE = new CdnHttpRequestHandler();

  @Inject
  public CdnHttpRequestHandler() {
  }

  public static CdnHttpRequestHandler getInstance(InjectorLike injector) {
    return INSTANCE;
  }
}
