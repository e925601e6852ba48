/*
 * Supplies a Boolean computed by ImagesAbTestModule.isNewPipelineEnabledForUrlImage from four
 * arguments: the QuickExperimentController, providers for the two new-pipeline experiments, and
 * the Product. The instance path and the static path build the same arguments, either from this
 * provider or from a given injector.
 */
package com.facebook.ui.images.abtest.module;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.config.application.Product;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.newpipeline.NewImagePipelineExperiment;
import com.facebook.ui.images.abtest.newpipeline.NewImagePipelineMessengerExperiment;

import javax.inject.Provider;

public final class Boolean_IsNewPipelineEnabledForUrlImageMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return computeNewPipelineEnabled();
  }

  /**
   * Every dependency, including both experiment providers, comes from the passed injector, so this
   * static path needs no instance of this class.
   */
  private static Boolean resolveNewPipelineEnabled(InjectorLike injector) {
    return ImagesAbTestModule.isNewPipelineEnabledForUrlImage(
        (injector.getInstance(QuickExperimentController.class)), NewImagePipelineExperiment.createProvider(injector), NewImagePipelineMessengerExperiment.createProvider(injector), (injector.getInstance(Product.class)));
  }

  /**
   * Passes this provider itself as the InjectorLike, so the experiment providers resolve through
   * the same injector as getInstance.
   */
  public Boolean computeNewPipelineEnabled() {
    return ImagesAbTestModule.isNewPipelineEnabledForUrlImage(
        (getInstance(QuickExperimentController.class)), NewImagePipelineExperiment.createProvider(this), NewImagePipelineMessengerExperiment.createProvider(this), (getInstance(Product.class)));
  }

  public static Boolean isNewPipelineEnabledForUrlImage(InjectorLike injector) {
    return resolveNewPipelineEnabled(injector);
  }

  /**
   * With lazyLookups false, the returned provider keeps no scope-aware injector and runs each
   * lookup with no scope entered.
   */
  public static Provider<Boolean> createProvider(final InjectorLike injector) {
    return new Provider_Boolean_IsNewPipelineEnabledForUrlImageMethodAutoProvider__java_lang_Boolean__com_facebook_ui_images_abtest_newpipeline_IsNewPipelineEnabledForUrlImage__INJECTED_BY_TemplateInjector(injector, false);
  }
}
