/*
 * Gives the quick cam fragment the composer session id and whether the composition's attachments
 * include any media.
 */
package com.facebook.composer.activity;

import com.facebook.composer.attachments.AttachmentUtils;
import com.facebook.composer.fb4aquickcam.ComposerQuickCamFragment$DataProvider;

class ComposerFragment$41 implements ComposerQuickCamFragment$DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$41(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final boolean hasMediaAttachments() {
        // AttachmentUtils decides this from the current attachment list on every call.
        return AttachmentUtils.hasMediaAttachments(this.fragment.dataModel.composition.getAttachments());
    }

    @Override
    public final String getSessionId() {
        return this.fragment.dataModel.sessionId;
    }
}
