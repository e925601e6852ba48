package com.facebook.ui.images.abtest.newpipeline;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Quick experiment deciding whether image requests get priorities (by how soon their image is needed) while streaming is off.
 */
@Singleton
public class PrioritizationExperiment implements QuickExperiment<PrioritizationExperiment$Config> {
  private static PrioritizationExperiment instance;

  /** The shared instance; it has no dependencies, so the injector is not used. */
  public static synchronized PrioritizationExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new PrioritizationExperiment();
    }
    return instance;
  }

  /** Makes the experiment only when asked for. */
  public static Provider<PrioritizationExperiment> getProvider(final InjectorLike injector) {
    return new Provider<PrioritizationExperiment>() {
      @Override
      public PrioritizationExperiment get() {
        return getInstance(injector);
      }
    };
  }

  @Inject
  public PrioritizationExperiment() {
  }

  @Override
  public PrioritizationExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // An absent parameter leaves prioritization off.
    return new PrioritizationExperiment$Config(parameters.getBoolean("prioritization_enabled", false));
  }
}
