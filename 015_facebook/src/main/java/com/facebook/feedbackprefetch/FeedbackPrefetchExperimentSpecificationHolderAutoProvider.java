/*
 * Supplies the feedback-prefetch specification holder, whose constructor needs no dependencies;
 * get() delegates to create(), which returns a new holder on each call.
 */
package com.facebook.feedbackprefetch;

import com.facebook.inject.AbstractProvider;

/**
 * This class provides instances of {@link FeedbackPrefetchExperimentSpecificationHolder}
 */
public final class FeedbackPrefetchExperimentSpecificationHolderAutoProvider extends AbstractProvider<FeedbackPrefetchExperimentSpecificationHolder> {
  @Override
  public FeedbackPrefetchExperimentSpecificationHolder get() {
    return create();
  }

  public FeedbackPrefetchExperimentSpecificationHolder create() {
    return new FeedbackPrefetchExperimentSpecificationHolder();
  }
}
