/*
 * Produces the image-pipeline streaming Boolean from
 * ImagesAbTestModule.isImagePipelineStreamingEnabled, given the experiment controller and the
 * StreamingExperiment instance. Its getValue is also called by the progressive-JPEG and
 * JPEG-override providers, which pass the result in as their first argument.
 */
package com.facebook.ui.images.abtest.module;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.newpipeline.StreamingExperiment;

import javax.inject.Provider;

public final class Boolean_IsImagePipelineStreamingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  private static Boolean createValue(InjectorLike injector) {
    return ImagesAbTestModule.isImagePipelineStreamingEnabled(injector.getInstance(QuickExperimentController.class), StreamingExperiment.getInstance(injector));
  }

  @Override
  public Boolean get() {
    // Uses this provider as the injector for both lookups, unlike getValue, which uses the
    // injector passed in.
    return ImagesAbTestModule.isImagePipelineStreamingEnabled(getInstance(QuickExperimentController.class), StreamingExperiment.getInstance(this));
  }

  public static Boolean getValue(InjectorLike injector) {
    return createValue(injector);
  }

  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return new Provider_Boolean_IsImagePipelineStreamingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_ui_images_abtest_newpipeline_IsImagePipelineStreamingEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
