package com.facebook.platform.common.server;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The client side of the platform's common operations. PlatformCommonModule binds it; nothing
 * calls it yet.
 */
public class PlatformCommonClient {
  public static PlatformCommonClient getInstance(InjectorLike injector) {
    return new PlatformCommonClient();
  }

  @Inject
  public PlatformCommonClient() {
  }
}
