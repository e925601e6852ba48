/*
 * Makes a new NewcomerAudienceSelectorQuickExperiment on each get call; the experiment takes no
 * constructor arguments and carries no singleton annotation.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated Provider for NewcomerAudienceSelectorQuickExperiment
 */
public final class NewcomerAudienceSelectorQuickExperimentAutoProvider extends AbstractProvider<NewcomerAudienceSelectorQuickExperiment> {
  @Override
  public NewcomerAudienceSelectorQuickExperiment get() {
    return new NewcomerAudienceSelectorQuickExperiment();
  }
}
