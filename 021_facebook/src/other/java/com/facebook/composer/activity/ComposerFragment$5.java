/*
 * Supplies drafts to the draft controller. getDraft builds one from the current composer model,
 * and shouldSaveDraft decides whether saving applies.
 */
package com.facebook.composer.activity;

import com.facebook.composer.draft.ComposerDraft;
import com.facebook.composer.draft.ComposerDraftController;
import com.facebook.ipc.composer.model.ComposerType;
import com.google.common.base.Optional;

import javax.annotation.Nonnull;

class ComposerFragment$5 implements ComposerDraftController.DraftProvider {
    final ComposerFragment fragment;

    ComposerFragment$5(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Nonnull
    public final Optional<ComposerDraft> getDraft() {
        return this.fragment.draftFactory.createDraft(this.fragment.composerModel);
    }

    public final boolean shouldSaveDraft() {
        // Returns true only when the fragment is active, the type is not ALBUM_CREATION, EDIT or
        // RECOMMENDATION, no share preview has a title, and there is no target page. Null share
        // params or a null preview count as having no title.
        return this.fragment.isActive() && this.fragment.composerModel.configuration.composerType != ComposerType.ALBUM_CREATION && this.fragment.composerModel.configuration.composerType != ComposerType.EDIT && this.fragment.composerModel.configuration.composerType != ComposerType.RECOMMENDATION && (this.fragment.composerModel.shareParams == null || this.fragment.composerModel.shareParams.sharePreview == null || this.fragment.composerModel.shareParams.sharePreview.title == null) && this.fragment.composerModel.targetPage == null;
    }
}
