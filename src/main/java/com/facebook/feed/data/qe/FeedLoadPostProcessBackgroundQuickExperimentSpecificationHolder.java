/*
 * Supplies the experiment registry with one specification tying an experiment name to its
 * experiment class. The set is built when the holder is made, and each getSpecifications call
 * returns that same immutable set.
 */
package com.facebook.feed.data.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

/**
 * Registers the experiment name "android_feed_load_post_process_background" and links it to
 * FeedLoadPostProcessBackgroundExperiment, which the news feed reads when a load finishes.
 */
public class FeedLoadPostProcessBackgroundQuickExperimentSpecificationHolder
    implements QuickExperimentSpecificationHolder {
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName("android_feed_load_post_process_background")
          .setExperimentClass(FeedLoadPostProcessBackgroundExperiment.class)
          .build());

  @Inject
  public FeedLoadPostProcessBackgroundQuickExperimentSpecificationHolder() {
  }

  /**
   * The injector is unused; each call builds a new holder with its own specification set.
   */
  public static FeedLoadPostProcessBackgroundQuickExperimentSpecificationHolder getInstance(
      InjectorLike injectorLike) {
    return new FeedLoadPostProcessBackgroundQuickExperimentSpecificationHolder();
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    // Callers get an ImmutableSet, so they cannot add or remove specifications through it.
    return specifications;
  }
}
