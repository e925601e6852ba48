/*
 * Supplies FeedbackMutator: get delegates to createFeedbackMutator, which resolves a Clock, the
 * QuickExperimentController and the ThreadedCommentsQuickExperiment through getInstance and passes
 * them in that order to a new FeedbackMutator.
 */
package com.facebook.api.feed.mutators;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.api.ufiservices.qe.ThreadedCommentsQuickExperiment;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;

public final class FeedbackMutatorAutoProvider
    extends AbstractProvider<FeedbackMutator> {

  @Override
  public FeedbackMutator get() {
    return createFeedbackMutator();
  }

  public FeedbackMutator createFeedbackMutator() {
    return new FeedbackMutator(
        getInstance(Clock.class),
        getInstance(QuickExperimentController.class),
        getInstance(ThreadedCommentsQuickExperiment.class)
        );
  }
}
