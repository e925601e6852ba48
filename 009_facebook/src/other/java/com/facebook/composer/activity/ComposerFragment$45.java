/*
 * Lets the share attachment controller tell the fragment that the share attachment was removed, by
 * calling the fragment's onShareAttachmentRemoved handler.
 */
package com.facebook.composer.activity;

import com.facebook.composer.feedattachment.ShareComposerAttachmentController$Callback;

class ComposerFragment$45 implements ShareComposerAttachmentController$Callback {
    final ComposerFragment fragment;

    ComposerFragment$45(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onRemove() {
        this.fragment.onShareAttachmentRemoved();
    }
}
