/*
 * Supplies the paused-bitmap flag straight from VideoEngineModule.providesIsPausedBitmapEnabled on
 * every call, with no caching.
 */
package com.facebook.video.engine;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class Boolean_IsPausedBitmapEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return provideInstance();
  }

  /**
   * The injector is not used, since the flag needs no dependencies.
   */
  private static Boolean createInstance(InjectorLike injector) {
    return VideoEngineModule.providesIsPausedBitmapEnabled();
  }

  public Boolean provideInstance() {
    return VideoEngineModule.providesIsPausedBitmapEnabled();
  }

  public static Boolean getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
