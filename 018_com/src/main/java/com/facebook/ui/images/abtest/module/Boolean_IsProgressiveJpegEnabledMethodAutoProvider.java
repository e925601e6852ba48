/*
 * Produces the progressive-JPEG Boolean through ImagesAbTestModule.isProgressiveJpegEnabled. Its
 * inputs are the streaming Boolean from Boolean_IsImagePipelineStreamingEnabledMethodAutoProvider,
 * the experiment controller and ProgressiveJpegExperiment. It uses the same three inputs as the
 * JPEG override provider, but calls a different module method.
 */
package com.facebook.ui.images.abtest.module;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.newpipeline.ProgressiveJpegExperiment;

import javax.inject.Provider;

public final class Boolean_IsProgressiveJpegEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  private static Boolean createValue(InjectorLike injector) {
    // Java evaluates arguments left to right, so the streaming value and its lookups are resolved
    // before the controller is fetched.
    return ImagesAbTestModule.isProgressiveJpegEnabled(Boolean_IsImagePipelineStreamingEnabledMethodAutoProvider.getValue(injector), injector.getInstance(QuickExperimentController.class), ProgressiveJpegExperiment.getInstance(injector));
  }

  @Override
  public Boolean get() {
    return ImagesAbTestModule.isProgressiveJpegEnabled(Boolean_IsImagePipelineStreamingEnabledMethodAutoProvider.getValue((InjectorLike) this), getInstance(QuickExperimentController.class), ProgressiveJpegExperiment.getInstance(this));
  }

  public static Boolean getValue(InjectorLike injector) {
    return createValue(injector);
  }

  /**
   * Wraps getValue in a Provider so the decision is recomputed at each get.
   */
  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return new Provider_Boolean_IsProgressiveJpegEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_ui_images_abtest_newpipeline_IsProgressiveJpegEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
