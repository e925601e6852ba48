/*
 * Answers the minutiae simple-page attachment controller from the fragment's data model. It
 * reports the composition's minutiae object and attachments, the session id, the share params and
 * several configuration flags. Every answer is read on each call.
 */
package com.facebook.composer.activity;

import com.facebook.composer.feedattachment.MinutiaeSimplePageComposerAttachmentController$DataProvider;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.model.ComposerType;

class ComposerFragment$42 implements MinutiaeSimplePageComposerAttachmentController$DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$42(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final MinutiaeObject getMinutiaeObject() {
        return this.fragment.dataModel.composition.getMinutiaeObject();
    }

    @Override
    public final String getSessionId() {
        return this.fragment.dataModel.sessionId;
    }

    @Override
    public final boolean hasAttachments() {
        // Any attachment counts, media or not; an empty list gives false.
        return !this.fragment.dataModel.composition.getAttachments().isEmpty();
    }

    @Override
    public final boolean hasPreselectedTags() {
        // A null and an empty preselected tag list both count as no tags, so the controller never
        // has to null-check them.
        return (this.fragment.dataModel.configuration.getPreselectedTags() == null || this.fragment.dataModel.configuration.getPreselectedTags().isEmpty()) ? false : true;
    }

    @Override
    public final ComposerShareParams getShareParams() {
        return this.fragment.dataModel.shareParams;
    }

    @Override
    public final ComposerType getComposerType() {
        return this.fragment.dataModel.configuration.getComposerType();
    }

    @Override
    public final boolean isFeedOnly() {
        return this.fragment.dataModel.configuration.isFeedOnly();
    }
}
