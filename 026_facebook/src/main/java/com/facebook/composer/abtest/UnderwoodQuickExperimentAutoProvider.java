/*
 * Returns a new UnderwoodQuickExperiment from each get call, using its no-argument constructor.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated Provider for UnderwoodQuickExperiment
 */
public final class UnderwoodQuickExperimentAutoProvider extends AbstractProvider<UnderwoodQuickExperiment> {
  @Override
  public UnderwoodQuickExperiment get() {
    return new UnderwoodQuickExperiment();
  }
}
