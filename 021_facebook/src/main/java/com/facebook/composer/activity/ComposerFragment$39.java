/*
 * Treats hiding the feed attachment as a content change, so the fragment runs its content-changed
 * handling again.
 */
package com.facebook.composer.activity;

import com.facebook.composer.attachments.feed.ComposerFeedAttachmentFragment$ComposerFeedAttachmentListener;

class ComposerFragment$39 implements ComposerFeedAttachmentFragment$ComposerFeedAttachmentListener {
    final ComposerFragment fragment;

    ComposerFragment$39(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onAttachmentHidden() {
        this.fragment.onContentChanged();
    }
}
