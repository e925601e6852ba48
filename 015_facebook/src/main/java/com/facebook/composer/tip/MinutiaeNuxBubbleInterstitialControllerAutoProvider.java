/*
 * Injector provider that builds a new MinutiaeNuxBubbleInterstitialController on each get call,
 * passing an injected TipSeenTracker and a Provider of the IsMinutiaeNuxEnabled TriState flag.
 */
package com.facebook.composer.tip;

import com.facebook.common.util.TriState;
import com.facebook.composer.minutiae.IsMinutiaeNuxEnabled;
import com.facebook.inject.AbstractProvider;

public final class MinutiaeNuxBubbleInterstitialControllerAutoProvider extends AbstractProvider<MinutiaeNuxBubbleInterstitialController> {
    @Override
    public MinutiaeNuxBubbleInterstitialController get() {
        return new MinutiaeNuxBubbleInterstitialController(getInstance(TipSeenTracker.class), getProviderWithAnnotation(TriState.class, IsMinutiaeNuxEnabled.class));
    }
}
