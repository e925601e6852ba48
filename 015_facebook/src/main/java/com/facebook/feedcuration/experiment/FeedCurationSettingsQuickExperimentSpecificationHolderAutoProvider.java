/*
 * Supplies the experiment specification holder to the injection framework. get delegates to
 * createInstance, which constructs a fresh holder on each call with no arguments, because the
 * holder builds its own specification set.
 */
package com.facebook.feedcuration.experiment;

import com.facebook.inject.AbstractProvider;

public final class FeedCurationSettingsQuickExperimentSpecificationHolderAutoProvider
    extends AbstractProvider<FeedCurationSettingsQuickExperimentSpecificationHolder> {
  @Override
  public FeedCurationSettingsQuickExperimentSpecificationHolder get() {
    return createInstance();
  }

  public FeedCurationSettingsQuickExperimentSpecificationHolder createInstance() {
    return new FeedCurationSettingsQuickExperimentSpecificationHolder();
  }
}
