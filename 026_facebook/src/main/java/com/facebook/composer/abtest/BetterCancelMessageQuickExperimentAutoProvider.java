/*
 * Creates a new BetterCancelMessageQuickExperiment on each get call with its no-argument
 * constructor, requesting no dependencies from the injector.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated Provider for BetterCancelMessageQuickExperiment
 */
public final class BetterCancelMessageQuickExperimentAutoProvider extends AbstractProvider<BetterCancelMessageQuickExperiment> {
  @Override
  public BetterCancelMessageQuickExperiment get() {
    return new BetterCancelMessageQuickExperiment();
  }
}
