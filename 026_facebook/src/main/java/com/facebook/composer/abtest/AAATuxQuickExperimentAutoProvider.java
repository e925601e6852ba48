/*
 * Supplies a new AAATuxQuickExperiment on each get call, since the experiment's constructor takes
 * no dependencies.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated Provider for AAATuxQuickExperiment
 */
public final class AAATuxQuickExperimentAutoProvider extends AbstractProvider<AAATuxQuickExperiment> {
  @Override
  public AAATuxQuickExperiment get() {
    return new AAATuxQuickExperiment();
  }
}
