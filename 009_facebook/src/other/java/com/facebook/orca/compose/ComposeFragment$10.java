/*
 * Connects the attachment container's events to the fragment's attachments controller: a click
 * opens the item within the full current attachment list, and a remove drops it from the
 * controller.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;

class ComposeFragment$10 implements AttachmentContainer$Callback {
    final ComposeFragment fragment;

    ComposeFragment$10(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public final void onAttachmentClicked(MediaResource mediaResource) {
        ComposeFragment.openAttachment(this.fragment, this.fragment.attachmentsController.getAttachments(), mediaResource);
    }

    @Override
    public final void onAttachmentRemoved(MediaResource mediaResource) {
        this.fragment.attachmentsController.removeAttachment(mediaResource);
    }
}
