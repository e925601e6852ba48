/*
 * Decides the JPEG override Boolean through ImagesAbTestModule.isJpegOverrideEnabled by combining
 * the streaming Boolean, the experiment controller and ProgressiveJpegExperiment. The streaming
 * value is recomputed on each call rather than cached here.
 */
package com.facebook.ui.images.abtest.module;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.newpipeline.ProgressiveJpegExperiment;

public final class Boolean_IsJpegOverrideEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  private static Boolean createValue(InjectorLike injector) {
    return ImagesAbTestModule.isJpegOverrideEnabled(Boolean_IsImagePipelineStreamingEnabledMethodAutoProvider.getValue(injector), injector.getInstance(QuickExperimentController.class), ProgressiveJpegExperiment.getInstance(injector));
  }

  @Override
  public Boolean get() {
    // This provider also acts as the injector for the nested streaming lookup, so all three
    // arguments resolve through the same injector.
    return ImagesAbTestModule.isJpegOverrideEnabled(Boolean_IsImagePipelineStreamingEnabledMethodAutoProvider.getValue((InjectorLike) this), getInstance(QuickExperimentController.class), ProgressiveJpegExperiment.getInstance(this));
  }

  public static Boolean getValue(InjectorLike injector) {
    return createValue(injector);
  }
}
