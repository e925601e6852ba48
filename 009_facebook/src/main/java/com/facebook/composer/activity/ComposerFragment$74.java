package com.facebook.composer.activity;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.ui.PublishModeSelector;
import com.google.common.collect.ImmutableList;

/**
 * Data provider for the publish mode selector. On each call it reads the publish mode or the
 * attachment list from the fragment's current composition, so a rebuilt composerModel is seen on
 * the next call.
 */
class ComposerFragment$74 implements PublishModeSelector.DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$74(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final PublishMode getPublishMode() {
        return this.fragment.composerModel.composition.getPublishMode();
    }

    public final ImmutableList<ComposerAttachment> getAttachments() {
        return this.fragment.composerModel.composition.getAttachments();
    }
}
