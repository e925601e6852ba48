/*
 * Registers three quick experiments by name, each paired with the experiment class that turns its
 * parameters into a configuration, and returns that fixed set to callers of getSpecifications.
 */
package com.facebook.feed.viewstate;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class ViewStateExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {

  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
      .setName("fb4a_feed_minimap")
      .setExperimentClass(MinimapExperiment.class)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("android_newsfeed_refresh_events_12_04")
      .setExperimentClass(FeedRefreshExperiment.class)
      .build(),
      QuickExperimentSpecification.newBuilder()
      .setName("fb4a_feed_unseen_fringing")
      .setExperimentClass(UnseenFringingExperiment.class)
      .build());

  /**
   * Unlike the other holders, this builds a new instance on every call instead of caching one;
   * each carries an equal set.
   */
  public static ViewStateExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return new ViewStateExperimentSpecificationHolder();
  }

  @Inject
  public ViewStateExperimentSpecificationHolder() {
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }

}
