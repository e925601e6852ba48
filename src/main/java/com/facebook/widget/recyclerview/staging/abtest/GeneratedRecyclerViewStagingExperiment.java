/*
 * Describes the staging experiment to the quick experiment framework. The controller hands it to
 * prepareExperiment and getConfig, and getConfig here wraps the parameters it is given in a new
 * Config on each call. It holds no state besides the shared instance.
 */
package com.facebook.widget.recyclerview.staging.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stateless descriptor of the list view staging experiment: it names the experiment and wraps its
 * parameters in GeneratedRecyclerViewStagingExperiment$Config.
 */
@Singleton
public class GeneratedRecyclerViewStagingExperiment
    implements QuickExperiment<GeneratedRecyclerViewStagingExperiment$Config> {
  private static volatile GeneratedRecyclerViewStagingExperiment instance;

  @Inject
  public GeneratedRecyclerViewStagingExperiment() {
  }

  /**
   * Builds the shared instance directly, whatever the injector, because the constructor takes
   * nothing. The double-checked lock on the volatile field creates it only once.
   */
  public static GeneratedRecyclerViewStagingExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (GeneratedRecyclerViewStagingExperiment.class) {
        if (instance == null) {
          instance = new GeneratedRecyclerViewStagingExperiment();
        }
      }
    }
    return instance;
  }

  @Override
  public final GeneratedRecyclerViewStagingExperiment$Config getConfig(
      QuickExperimentParameters params) {
    // Builds a new wrapper on each call; the cache is what keeps one config around.
    return new GeneratedRecyclerViewStagingExperiment$Config(params);
  }

  public final String getExperimentName() {
    // Must equal the name registered in AutoQESpecForRecyclerViewStagingTestModule.
    return "android_recycler_view_staging";
  }
}
