/*
 * Injector provider that builds a new RidgeNuxBubbleInterstitialController on each get call,
 * passing an injected TipSeenTracker, a Provider of the IsRidgeEnabled TriState flag and the
 * injected RidgeOptInController.
 */
package com.facebook.composer.tip;

import com.facebook.audiofingerprinting.gating.IsRidgeEnabled;
import com.facebook.common.util.TriState;
import com.facebook.composer.minutiae.util.RidgeOptInController;
import com.facebook.inject.AbstractProvider;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;

public final class RidgeNuxBubbleInterstitialControllerAutoProvider extends AbstractProvider<RidgeNuxBubbleInterstitialController> {
    @Override
    public RidgeNuxBubbleInterstitialController get() {
        return new RidgeNuxBubbleInterstitialController(getInstance(TipSeenTracker.class), getProviderWithAnnotation(TriState.class, IsRidgeEnabled.class), getInstance(RidgeOptInController.class));
    }
}
