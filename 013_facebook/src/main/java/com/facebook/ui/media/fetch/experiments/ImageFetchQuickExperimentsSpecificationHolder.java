/*
 * Lists the two quick experiments the image fetch code uses, so the experiment framework can look
 * them up. Each entry pairs an experiment name with the class that parses its parameters.
 */
package com.facebook.ui.media.fetch.experiments;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class ImageFetchQuickExperimentsSpecificationHolder implements QuickExperimentSpecificationHolder {

  private static ImageFetchQuickExperimentsSpecificationHolder createInstance(InjectorLike injector) {
    return new ImageFetchQuickExperimentsSpecificationHolder();
  }
  /**
   * Nothing is cached here: every call builds a new holder with its own set.
   */
  public static ImageFetchQuickExperimentsSpecificationHolder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private final ImmutableSet<QuickExperimentSpecification> specifications;

  @Inject
  public ImageFetchQuickExperimentsSpecificationHolder() {
    // The set is immutable, so getSpecifications can hand out this same object to every caller
    // without copying it.
    specifications = ImmutableSet.of(
        QuickExperimentSpecification.newBuilder()
            .setName("fbandroid_image_fetch_retry_policy")
            .setExperimentClass(ImageFetchRetryPolicyExperiment.class)
            .build(),
        QuickExperimentSpecification.newBuilder()
            .setName("fbandroid_urlimage_auto_retry")
            .setExperimentClass(UrlImageAutoRetryExperiment.class)
            .build());
  }

  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
