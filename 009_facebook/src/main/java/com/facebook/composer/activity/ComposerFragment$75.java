package com.facebook.composer.activity;

import com.facebook.composer.attachments.AttachmentUtils;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ui.ComposerStatusView$TagsChangedListener;

/**
 * Status-view tag listener. When tags change, it recomputes the fragment's tagged users from the
 * tags on the current attachments and then dispatches ON_DATASET_CHANGE.
 */
class ComposerFragment$75 implements ComposerStatusView$TagsChangedListener {
    final ComposerFragment fragment;

    ComposerFragment$75(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onTagsChanged() {
        ComposerFragment.updateTaggedUsers(this.fragment, AttachmentUtils.getTaggedUsers(this.fragment.composerModel.composition.getAttachments()));
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
