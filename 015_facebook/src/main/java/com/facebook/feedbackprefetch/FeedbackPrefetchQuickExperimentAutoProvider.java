/*
 * Builds a FeedbackPrefetchQuickExperiment from the injector's QuickExperimentController and
 * ResourceManager; get() delegates to create(), which constructs a new experiment on each call,
 * unlike the static getInstance path, which reuses one per application injector.
 */
package com.facebook.feedbackprefetch;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.device.resourcemonitor.ResourceManager;
import com.facebook.inject.AbstractProvider;

/**
 * This class provides instances of {@link FeedbackPrefetchQuickExperiment}
 */
public final class FeedbackPrefetchQuickExperimentAutoProvider extends AbstractProvider<FeedbackPrefetchQuickExperiment> {
  @Override
  public FeedbackPrefetchQuickExperiment get() {
    return create();
  }

  public FeedbackPrefetchQuickExperiment create() {
    return new FeedbackPrefetchQuickExperiment(getInstance(QuickExperimentController.class),
        getInstance(ResourceManager.class));
  }
}
