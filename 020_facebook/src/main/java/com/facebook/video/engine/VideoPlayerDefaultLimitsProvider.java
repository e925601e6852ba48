package com.facebook.video.engine;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Fixed limits: minimum 3, maximum 5, so min stays below max. getInstance returns a new object
 * each call.
 */
public class VideoPlayerDefaultLimitsProvider implements VideoPlayerLimitsProvider {
  private static VideoPlayerDefaultLimitsProvider createInstance(InjectorLike injector) {
    return new VideoPlayerDefaultLimitsProvider();
  }

  public static VideoPlayerDefaultLimitsProvider getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public VideoPlayerDefaultLimitsProvider() {
  }

  @Override
  public long getMinBufferLimit() {
    return 3L;
  }

  @Override
  public long getMaxBufferLimit() {
    return 5L;
  }
}
