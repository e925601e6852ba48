/*
 * Works out whether image pipeline prioritization is on by giving
 * ImagesAbTestModule.isImagePipelinePrioritizationEnabled the experiment controller and four
 * experiments: a Provider for PrioritizationExperiment plus instances of
 * NetworkPriorityExperiment, StreamingExperiment and StreamingPrioritizationExperiment. The static
 * getValue path takes these dependencies from the injector argument, and get takes them from this
 * provider.
 */
package com.facebook.ui.images.abtest.module;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.http.qe.NetworkPriorityExperiment;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.newpipeline.PrioritizationExperiment;
import com.facebook.ui.images.abtest.newpipeline.StreamingExperiment;
import com.facebook.ui.images.abtest.newpipeline.StreamingPrioritizationExperiment;

import javax.inject.Provider;

public final class Boolean_IsImagePipelinePrioritizationEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  private static Boolean createValue(InjectorLike injector) {
    // PrioritizationExperiment is passed as a Provider, not an instance, so it is resolved only
    // when the module calls get on it.
    return ImagesAbTestModule.isImagePipelinePrioritizationEnabled(injector.getInstance(QuickExperimentController.class), PrioritizationExperiment.getProvider(injector), NetworkPriorityExperiment.getInstance(injector), StreamingExperiment.getInstance(injector), StreamingPrioritizationExperiment.getInstance(injector));
  }

  @Override
  public Boolean get() {
    // Same arguments as createValue, but every lookup goes through this provider acting as the
    // injector.
    return ImagesAbTestModule.isImagePipelinePrioritizationEnabled(getInstance(QuickExperimentController.class), PrioritizationExperiment.getProvider(this), NetworkPriorityExperiment.getInstance(this), StreamingExperiment.getInstance(this), StreamingPrioritizationExperiment.getInstance(this));
  }

  public static Boolean getValue(InjectorLike injector) {
    return createValue(injector);
  }

  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return new Provider_Boolean_IsImagePipelinePrioritizationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_ui_images_abtest_newpipeline_IsImagePipelinePrioritizationEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
