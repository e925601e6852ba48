/*
 * Registers the feed minimap quick experiment, named fb4a_feed_minimap and bound to
 * MinimapExperiment, through the QuickExperimentSpecificationHolder interface.
 */
package com.facebook.feed.viewstate;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class ViewStateExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * Built once per holder and immutable, so getSpecifications can return the same set to every
   * caller.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName("fb4a_feed_minimap")
          .setExperimentClass(MinimapExperiment.class)
          .build());

  /**
   * Returns a fresh holder on each call; the injector is not used.
   */
  public static ViewStateExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static ViewStateExperimentSpecificationHolder createInstance(InjectorLike injector) {
    return new ViewStateExperimentSpecificationHolder();
  }

  @Inject
  public ViewStateExperimentSpecificationHolder() { }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
