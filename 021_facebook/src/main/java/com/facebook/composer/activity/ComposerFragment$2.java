/*
 * Receives results from the audience educator controller and routes them into the fragment.
 * Privacy choices go through the fragment's privacy-applying helper. Completion of the AaaTux or
 * newcomer audience selector step becomes a composer event dispatched through the fragment.
 * Dismissal ends the educator flow. Text strings are folded into the model's educator data.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.audienceeducator.AudienceEducatorController$ResultHandlerCallback;
import com.facebook.composer.audienceeducator.ComposerAudienceEducatorData$Builder;
import com.facebook.graphql.model.GraphQLPrivacyOption;

class ComposerFragment$2 implements AudienceEducatorController$ResultHandlerCallback {
    final ComposerFragment fragment;

    ComposerFragment$2(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrivacyChanged(GraphQLPrivacyOption option) {
        ComposerFragment.applyPrivacyOption(this.fragment, option);
    }

    @Override
    public void onEducatorDismissed() {
        this.fragment.onAudienceEducatorFinished();
    }

    @Override
    public void onAaaTuxCompleted() {
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_AAA_TUX_COMPLETED);
    }

    @Override
    public void onNewcomerAudienceSelectorCompleted() {
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_NEWCOMER_AUDIENCE_SELECTOR_COMPLETED);
    }

    @Override
    public void setEducatorStrings(String audienceEducatorStringAnchor, String audienceEducatorStringBody) {
        // Sets the anchor and body text together on a copy of the current educator data. The
        // educator type recorded by the launcher callback stays unchanged.
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setAudienceEducatorData(new ComposerAudienceEducatorData$Builder(this.fragment.composerModel.audienceEducatorData).setAnchorText(audienceEducatorStringAnchor).setBodyText(audienceEducatorStringBody).build()).build();
    }
}
