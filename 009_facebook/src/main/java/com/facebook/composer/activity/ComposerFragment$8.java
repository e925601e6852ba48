/*
 * Data provider for the minutiae NUX bubble interstitial. On each call it reads from the fragment
 * whether the composer is a share composer, whether minutiae are available, or the composition's
 * session id.
 */
package com.facebook.composer.activity;

import com.facebook.composer.tip.MinutiaeNuxBubbleInterstitialController$DataProvider;
import com.facebook.ipc.composer.model.ComposerType;

class ComposerFragment$8 implements MinutiaeNuxBubbleInterstitialController$DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$8(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final boolean isShareComposer() {
        // Only ComposerType.SHARE gives true; every other composer type returns false.
        return this.fragment.composerModel.configuration.getComposerType() == ComposerType.SHARE;
    }

    public final boolean isMinutiaeAvailable() {
        return this.fragment.isMinutiaeAvailable();
    }

    public final String getSessionId() {
        return this.fragment.composerModel.composition.getSessionId();
    }
}
