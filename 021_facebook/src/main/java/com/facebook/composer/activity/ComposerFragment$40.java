/*
 * Keeps the composition in step with mention edits. The status view's text is copied into the
 * composition and passed, with its entities, to the mentions controller. The fragment's
 * content-change handling then runs.
 */
package com.facebook.composer.activity;

import com.facebook.tagging.graphql.utils.MentionsUtils;

class ComposerFragment$40 implements MentionsUtils.MentionChangeListener {
    final ComposerFragment fragment;

    ComposerFragment$40(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMentionChanged() {
        // The text must be stored first, because the mentions controller receives the text built
        // from the composition.
        this.fragment.composerModel.composition.setStatusText(this.fragment.statusView.getStatusText());
        this.fragment.mentionsController.onTextChanged(this.fragment.composerModel.composition.getTextWithEntities());
        this.fragment.onContentChanged();
        // The privacy view refreshes only when the controller and every link down to a selected
        // option exist. A model without privacy data skips the refresh.
        if (this.fragment.privacyController != null && this.fragment.composerModel.privacyData != null && this.fragment.composerModel.privacyData.privacyOptions != null && this.fragment.composerModel.privacyData.privacyOptions.selectedOption != null) {
            this.fragment.privacyController.refresh(this.fragment.getContext(), this.fragment.composerModel.privacyData);
        }
    }
}
