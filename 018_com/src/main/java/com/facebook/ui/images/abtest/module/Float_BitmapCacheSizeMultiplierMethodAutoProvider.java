/*
 * Resolves the bitmap cache size multiplier as a Float by passing the experiment controller and
 * BitmapCacheSizeExperiment to ImagesAbTestModule.bitmapCacheSizeMultiplier. getValue uses a
 * supplied injector, and get uses this provider.
 */
package com.facebook.ui.images.abtest.module;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.newpipeline.BitmapCacheSizeExperiment;

public final class Float_BitmapCacheSizeMultiplierMethodAutoProvider extends AbstractProvider<Float> {
  private static Float createValue(InjectorLike injector) {
    return ImagesAbTestModule.bitmapCacheSizeMultiplier(injector.getInstance(QuickExperimentController.class), BitmapCacheSizeExperiment.getInstance(injector));
  }

  @Override
  public Float get() {
    return ImagesAbTestModule.bitmapCacheSizeMultiplier(getInstance(QuickExperimentController.class), BitmapCacheSizeExperiment.getInstance(this));
  }

  /**
   * Recomputes the value on each call; nothing is cached in this class.
   */
  public static Float getValue(InjectorLike injector) {
    return createValue(injector);
  }
}
