package com.facebook.ufiservices.module;

import com.facebook.inject.AbstractProvider;
import com.facebook.ufiservices.flyout.FlyoutLikerViewMessageEntryPointExperiment;

/**
 * Supplies the likers flyout message entry point experiment; the module binds it as a singleton.
 */
class UFIServicesModule$FlyoutLikerViewMessageEntryPointExperimentProvider
    extends AbstractProvider<FlyoutLikerViewMessageEntryPointExperiment> {
  @Override
  public FlyoutLikerViewMessageEntryPointExperiment get() {
    return new FlyoutLikerViewMessageEntryPointExperiment();
  }
}
