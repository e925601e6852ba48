/*
 * Implements VideoPlayerLimitsProvider with constant return values and no state, so any two
 * instances behave the same.
 */
package com.facebook.video.engine;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Fixed limits: 3 allocated players and 5 paused frames. getInstance returns a new object
 * each call.
 */
public class VideoPlayerDefaultLimitsProvider implements VideoPlayerLimitsProvider {
  private static VideoPlayerDefaultLimitsProvider createInstance(InjectorLike injector) {
    return new VideoPlayerDefaultLimitsProvider();
  }

  /**
   * The injector is ignored, since nothing is looked up.
   */
  public static VideoPlayerDefaultLimitsProvider getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public VideoPlayerDefaultLimitsProvider() {
  }

  @Override
  public long getMaxAllocatedPlayers() {
    // Returned as a long because the overridden method declares long.
    return 3L;
  }

  @Override
  public long getMaxPausedFrames() {
    return 5L;
  }
}
