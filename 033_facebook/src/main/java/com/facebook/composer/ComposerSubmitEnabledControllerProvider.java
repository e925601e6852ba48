/*
 * Assisted provider that builds a ComposerSubmitEnabledController for a given data provider,
 * taking the experiment controller, the review-refresh experiment and a review length controller
 * from the injector.
 */
package com.facebook.composer;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.composer.controller.ReviewLengthControllerProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.reviews.gating.qe.ReviewComposerRefreshQE;

import javax.annotation.Nonnull;

public class ComposerSubmitEnabledControllerProvider
    extends AbstractAssistedProvider<ComposerSubmitEnabledController> {

  public ComposerSubmitEnabledController get(@Nonnull ComposerSubmitEnabledController$DataProvider dataProvider) {
    // The length controller gets a lambda rather than a string, so it reads the provider's current
    // plain status text each time it is called.
    return new ComposerSubmitEnabledController(
        dataProvider,
        getInstance(QuickExperimentController.class),
        ReviewComposerRefreshQE.getInstance(this),
        getInstance(ReviewLengthControllerProvider.class)
            .createController(() -> dataProvider.getComposition().getPlainStatusText()));
  }
}
