package com.facebook.http.common;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shared by the fetchers that log how much data their network responses carry (image fetches,
 * video size probes); one per process.
 */
@Singleton
public class NetworkDataLogUtils {
  private static final NetworkDataLogUtils INSTANCE = new NetworkDataLogUtils();

  @Inject
  public NetworkDataLogUtils() {
  }

  public static NetworkDataLogUtils getInstance(InjectorLike injector) {
    return INSTANCE;
  }
}
