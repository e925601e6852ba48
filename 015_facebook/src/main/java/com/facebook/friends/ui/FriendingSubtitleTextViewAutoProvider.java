/*
 * Component provider that fills an existing FriendingSubtitleTextView by fetching both experiment
 * dependencies from the injector and passing them to injectExperiments in one call.
 */
package com.facebook.friends.ui;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.friends.abtest.FriendingBioInfoExperiment;
import com.facebook.inject.AbstractComponentProvider;

public final class FriendingSubtitleTextViewAutoProvider
    extends AbstractComponentProvider<FriendingSubtitleTextView> {
  @Override
  public void injectComponent(FriendingSubtitleTextView instance) {
    instance.injectExperiments(getInstance(QuickExperimentController.class),
                                getInstance(
                                    FriendingBioInfoExperiment.class
                                ));
  }

  /**
   * Equality depends on class alone, so any two instances of this provider compare equal.
   */
  @Override
  public boolean equals(Object o) {
    return (o instanceof FriendingSubtitleTextViewAutoProvider);
  }
}
