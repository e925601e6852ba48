/*
 * Handles the sticky guardrail interstitial. An accepted privacy option is applied through the
 * fragment. Closing the guardrail marks the INTERSTITIAL_NUX tip as seen in the fragment's tip
 * manager.
 */
package com.facebook.composer.activity;

import com.facebook.composer.tip.StickyGuardrailInterstitialController$StickyGuardrailCallback;
import com.facebook.composer.tip.Tip;
import com.facebook.graphql.model.GraphQLPrivacyOption;

class ComposerFragment$3 implements StickyGuardrailInterstitialController$StickyGuardrailCallback {
    final ComposerFragment fragment;

    ComposerFragment$3(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onPrivacyOptionAccepted(GraphQLPrivacyOption privacy) {
        ComposerFragment.applyPrivacyOption(this.fragment, privacy);
    }

    public void onGuardrailClosed() {
        this.fragment.tipManager.setTipSeen(Tip.INTERSTITIAL_NUX, true);
    }
}
