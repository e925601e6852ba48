/*
 * Builds a new LDMQuickExperiment on each get(); it has no dependencies.
 */
package com.facebook.lowdatamode.interfaces.experiments;

import com.facebook.inject.AbstractProvider;

public final class LDMQuickExperimentAutoProvider extends AbstractProvider<LDMQuickExperiment> {
  @Override
  public LDMQuickExperiment get() {
    return new LDMQuickExperiment();
  }
}
