package com.facebook.orca.notify.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Whether the mute dialog offers the extended durations (15 minutes, 8 and 24 hours) instead of
 * "until morning". Off unless the experiment turns it on.
 */
public class MuteOptionsQuickExperiment implements QuickExperiment<MuteOptionsQuickExperiment$Config> {
  public static MuteOptionsQuickExperiment getInstance(InjectorLike injector) {
    return new MuteOptionsQuickExperiment();
  }

  @Inject
  public MuteOptionsQuickExperiment() {
  }

  @Override
  public MuteOptionsQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new MuteOptionsQuickExperiment$Config(
        parameters.getBoolean("show_extended_options", false));
  }
}
