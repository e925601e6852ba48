/*
 * Builds a fresh AudienceTypeaheadQuickExperiment on every get call through its no-argument
 * constructor, so it asks the injector for nothing.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated Provider for AudienceTypeaheadQuickExperiment
 */
public final class AudienceTypeaheadQuickExperimentAutoProvider extends AbstractProvider<AudienceTypeaheadQuickExperiment> {
  @Override
  public AudienceTypeaheadQuickExperiment get() {
    return new AudienceTypeaheadQuickExperiment();
  }
}
