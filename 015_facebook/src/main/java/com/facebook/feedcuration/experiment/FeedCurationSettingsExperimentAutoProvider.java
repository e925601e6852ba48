/*
 * Supplies FeedCurationSettingsExperiment instances to the injection framework. get delegates to
 * createInstance, which builds a new object on every call.
 */
package com.facebook.feedcuration.experiment;

import com.facebook.inject.AbstractProvider;

public final class FeedCurationSettingsExperimentAutoProvider
    extends AbstractProvider<FeedCurationSettingsExperiment> {
  @Override
  public FeedCurationSettingsExperiment get() {
    return createInstance();
  }

  public FeedCurationSettingsExperiment createInstance() {
    return new FeedCurationSettingsExperiment();
  }
}
