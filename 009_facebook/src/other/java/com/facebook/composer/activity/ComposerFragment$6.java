/*
 * Lets the draft controller build and gate drafts. The draft is built by the fragment's draft
 * builder from its data model and plugin, wrapped in a Guava Optional. Saving is allowed only
 * while the composer is active, not excluded from drafts, and not of type EDIT, RECOMMENDATION or
 * LIFE_EVENT.
 */
package com.facebook.composer.activity;

import com.facebook.composer.draft.ComposerDraft;
import com.facebook.composer.draft.ComposerDraftController;
import com.facebook.ipc.composer.model.ComposerType;
import com.google.common.base.Optional;

import javax.annotation.Nonnull;

class ComposerFragment$6 implements ComposerDraftController.DraftProvider {
    final ComposerFragment fragment;

    ComposerFragment$6(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Nonnull
    public final Optional<ComposerDraft> getDraft() {
        return this.fragment.draftBuilder.buildDraft(this.fragment.dataModel, this.fragment.composerPlugin);
    }

    public final boolean shouldSaveDraft() {
        // Example: an active LIFE_EVENT composer that is not draft-excluded still returns false
        // because of its type.
        return this.fragment.isComposerActive() && this.fragment.dataModel.configuration.getComposerType() != ComposerType.EDIT && !this.fragment.isDraftExcluded() && this.fragment.dataModel.configuration.getComposerType() != ComposerType.RECOMMENDATION && this.fragment.dataModel.configuration.getComposerType() != ComposerType.LIFE_EVENT;
    }
}
