/*
 * Defers building the experiment object until get is called, then hands the injector captured at
 * construction to the experiment's static getInstance, so one object of this class can serve
 * callers that want a Lazy and callers that want a Provider.
 */
package com.facebook.feed.shimmeringstories;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Provider;

/**
 * Provider and Lazy for the GeneratedShimmeringStoriesExperiment singleton: every get returns the
 * one shared instance.
 */
public class Provider_GeneratedShimmeringStoriesExperiment__com_facebook_feed_shimmeringstories_GeneratedShimmeringStoriesExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedShimmeringStoriesExperiment>, Provider<GeneratedShimmeringStoriesExperiment> {
  /**
   * Kept instead of the experiment itself, so nothing is built until the first get.
   */
  private final InjectorLike injector;

  public Provider_GeneratedShimmeringStoriesExperiment__com_facebook_feed_shimmeringstories_GeneratedShimmeringStoriesExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public GeneratedShimmeringStoriesExperiment get() {
    return GeneratedShimmeringStoriesExperiment.getInstance(injector);
  }
}
