/*
 * Creates RidgeFragmentController instances. The host is passed in by the caller, and every other
 * dependency comes from the injector that this provider extends.
 */
package com.facebook.composer.minutiae.ridge;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.audiofingerprinting.AudioFingerprintingSuggestionsCache;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.composer.minutiae.abtest.RidgeNewNuxQuickExperiment;
import com.facebook.composer.minutiae.analytics.RidgeAnalyticsLogger;
import com.facebook.composer.minutiae.event.MinutiaeEventBus;
import com.facebook.composer.minutiae.interstitial.RidgeInterstitialController;
import com.facebook.composer.minutiae.util.RidgeOptInController;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.interstitial.manager.InterstitialManager;

public class RidgeFragmentControllerProvider extends AbstractAssistedProvider<RidgeFragmentController> {
  /**
   * Each call builds a new controller, so no controller state is shared between hosts. Most
   * services are obtained with getInstance(this), while the opt-in controller comes from
   * fromInjector(this).
   */
  public RidgeFragmentController createController(RidgeHost host) {
    return new RidgeFragmentController(
        host,
        getInstance(QuickExperimentController.class),
        RidgeNewNuxQuickExperiment.getInstance(this),
        FbErrorReporterImpl.getInstance(this),
        AudioFingerprintingSuggestionsCache.getInstance(this),
        RidgeOptInController.fromInjector(this),
        MinutiaeEventBus.getInstance(this),
        RidgeAnalyticsLogger.getInstance(this),
        DefaultSecureContextHelper.getInstance(this),
        RidgeInterstitialController.getInstance(this),
        InterstitialManager.getInstance(this));
  }
}
