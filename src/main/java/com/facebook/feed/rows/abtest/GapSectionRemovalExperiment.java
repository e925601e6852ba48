/*
 * Stateless experiment whose config carries one switch, "enabled", which is false when the
 * parameters lack it. It also reports its own experiment name.
 */
package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tries showing result sections without the gap rows between them; off unless the experiment's
 * group turns it on.
 */
@Singleton
public class GapSectionRemovalExperiment implements QuickExperiment<GapSectionRemovalExperiment$Config> {
  private static GapSectionRemovalExperiment instance;

  @Inject
  public GapSectionRemovalExperiment() {
  }

  public static GapSectionRemovalExperiment getInstance(@Nullable InjectorLike injector) {
    // Every call takes the class lock. The injector is ignored and may be null.
    synchronized (GapSectionRemovalExperiment.class) {
      if (instance == null) {
        instance = new GapSectionRemovalExperiment();
      }
    }
    return instance;
  }

  /**
   * Equals the name under which AutoQESpecForMultipleRowsStoriesAbtestModule registers this
   * experiment class.
   */
  public final String getExperimentName() {
    return "search_gap_section_removal";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    // A new config is built on each call from the given parameters.
    return new GapSectionRemovalExperiment$Config(parameters.getBoolean("enabled", false));
  }
}
