/*
 * Keeps the composition's text-with-entities in step with the composer edit text. Each change
 * stores the text and feeds it to textTracker. When link sharing is enabled, the share params
 * extractor may also derive new share params from the text. A commit stores and tracks the text
 * and can rebind the privacy view. ON_STATUS_TEXT_CHANGED fires on every change, after any
 * ON_DATASET_CHANGE from the share step.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.privacy.common.SelectablePrivacyView;
import com.facebook.composer.ui.text.ComposerEditText;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.ipc.composer.intent.ComposerShareParams;

class ComposerFragment$78 implements ComposerEditText.TextWithEntitiesChangedListener {
    final ComposerFragment fragment;

    ComposerFragment$78(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onTextChanged(GraphQLTextWithEntities graphQLTextWithEntities, boolean z) {
        saveTextWithEntities(graphQLTextWithEntities);
        this.fragment.textTracker.track(graphQLTextWithEntities.getText());
        if (this.fragment.isLinkShareEnabled()) {
            // The extractor gets the raw text and the current linkForShare, which is null when
            // shareParams is null. It also gets the flag z and the composition's link share state.
            ComposerShareParams params = this.fragment.getShareParamsExtractor().extract(graphQLTextWithEntities.getText(), this.fragment.composerModel.shareParams != null ? this.fragment.composerModel.shareParams.linkForShare : null, z, this.fragment.composerModel.composition.getLinkShareState());
            // A null result means no share update: the model is left unchanged and no dataset
            // event is sent.
            if (params != null) {
                this.fragment.composerModel = this.fragment.composerModel.toBuilder().setShareParams(params).build();
                this.fragment.onShareParamsUpdated();
                ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
            }
        }
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_STATUS_TEXT_CHANGED);
    }

    public final void onTextCommitted(GraphQLTextWithEntities graphQLTextWithEntities) {
        saveTextWithEntities(graphQLTextWithEntities);
        // Unlike onTextChanged, this tracks the composition's message text, read after the save.
        this.fragment.textTracker.track(this.fragment.composerModel.composition.getMessageText());
        // The privacy view is rebound only when the stub is inflated and privacy data with a
        // non-null selected privacy exists.
        if (this.fragment.privacyViewStub != null && this.fragment.privacyViewStub.isInflated() && this.fragment.composerModel.privacyData != null && !(this.fragment.composerModel.privacyData.privacyOptions == null || this.fragment.composerModel.privacyData.privacyOptions.selectedPrivacy == null)) {
            ((SelectablePrivacyView) this.fragment.privacyViewStub.get()).bind(this.fragment.getPrivacyClickListener(), this.fragment.composerModel.privacyData);
        }
    }

    private void saveTextWithEntities(GraphQLTextWithEntities graphQLTextWithEntities) {
        // The value is set on the current composition object directly, not through a builder, so
        // composerModel is not reassigned.
        this.fragment.composerModel.composition.setTextWithEntities(graphQLTextWithEntities);
    }
}
