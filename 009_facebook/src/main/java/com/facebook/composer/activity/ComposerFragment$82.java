/*
 * Feed attachment listener that reacts only to the attachment being hidden. It dispatches
 * ON_DATASET_CHANGE on the fragment and changes no model field itself.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.attachments.feed.ComposerFeedAttachmentFragment$ComposerFeedAttachmentListener;

class ComposerFragment$82 implements ComposerFeedAttachmentFragment$ComposerFeedAttachmentListener {
    final ComposerFragment fragment;

    ComposerFragment$82(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onAttachmentHidden() {
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
