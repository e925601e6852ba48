/*
 * Hands out a new DraftRecoveryQuickExperiment on each get call, built with its no-argument
 * constructor.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated Provider for DraftRecoveryQuickExperiment
 */
public final class DraftRecoveryQuickExperimentAutoProvider extends AbstractProvider<DraftRecoveryQuickExperiment> {
  @Override
  public DraftRecoveryQuickExperiment get() {
    return new DraftRecoveryQuickExperiment();
  }
}
