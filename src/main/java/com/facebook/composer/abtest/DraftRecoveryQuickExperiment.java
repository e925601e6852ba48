package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The "composer_fb4a_draft_recovery_07_03" experiment: whether the composer offers to recover an
 * unsent draft.
 */
@Singleton
public class DraftRecoveryQuickExperiment implements QuickExperiment<DraftRecoveryQuickExperiment$Config> {

  @Inject
  public DraftRecoveryQuickExperiment() {
  }

  /**
   * "enabled" defaults to false.
   */
  @Override
  public DraftRecoveryQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new DraftRecoveryQuickExperiment$Config(parameters.getBoolean("enabled", false));
  }
}
