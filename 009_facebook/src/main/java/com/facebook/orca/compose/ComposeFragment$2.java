/*
 * Listens to the video edit dialog: an edited video is passed to the fragment's edit handler, and
 * either outcome, edited or cancelled, closes the media tray popup.
 */
package com.facebook.orca.compose;

import com.facebook.messaging.media.picking.MessengerVideoEditDialogFragment;
import com.facebook.ui.media.attachments.MediaResource;

class ComposeFragment$2 implements MessengerVideoEditDialogFragment.Listener {
    final ComposeFragment fragment;

    ComposeFragment$2(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    public final void onVideoEdited(MediaResource mediaResource) {
        ComposeFragment.onMediaEdited(this.fragment, mediaResource);
        this.fragment.mediaTrayPopup.hide();
    }

    /**
     * Cancelling only hides the tray; no media is changed.
     */
    public final void onVideoEditCancelled() {
        this.fragment.mediaTrayPopup.hide();
    }
}
