/*
 * Creates a new LDMQuickExperimentSpecificationHolder on every get() call, with no dependencies
 * taken from the injector.
 */
package com.facebook.lowdatamode.interfaces.experiments;

import com.facebook.inject.AbstractProvider;

public final class LDMQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<LDMQuickExperimentSpecificationHolder> {
  @Override
  public LDMQuickExperimentSpecificationHolder get() {
    return new LDMQuickExperimentSpecificationHolder();
  }
}
