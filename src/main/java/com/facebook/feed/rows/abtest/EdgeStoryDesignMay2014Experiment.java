/*
 * Stateless experiment whose config carries one switch, "enabled", which is false when the
 * parameters lack it. getInstance hands out one shared instance.
 */
package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tries a new look for edge stories (a story about another story); off unless the experiment's
 * group turns it on.
 */
@Singleton
public class EdgeStoryDesignMay2014Experiment
    implements QuickExperiment<EdgeStoryDesignMay2014Experiment$Config> {
  private static EdgeStoryDesignMay2014Experiment instance;

  @Inject
  public EdgeStoryDesignMay2014Experiment() {
  }

  public static EdgeStoryDesignMay2014Experiment getInstance(@Nullable InjectorLike injector) {
    // Takes the class lock on every call, not only the first. The injector is not used and may be
    // null.
    synchronized (EdgeStoryDesignMay2014Experiment.class) {
      if (instance == null) {
        instance = new EdgeStoryDesignMay2014Experiment();
      }
    }
    return instance;
  }

  /**
   * Builds a new config on each call, so each call reads the parameters again.
   */
  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    return new EdgeStoryDesignMay2014Experiment$Config(parameters.getBoolean("enabled", false));
  }
}
