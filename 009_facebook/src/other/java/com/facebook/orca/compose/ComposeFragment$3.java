/*
 * Listens to the photo edit dialog: an edited photo goes to the fragment's edit handler, and a
 * cancelled edit calls the fragment's media tray toggle.
 */
package com.facebook.orca.compose;

import com.facebook.orca.media.picking.MessengerPhotoEditDialogFragment$Listener;
import com.facebook.ui.media.attachments.MediaResource;

class ComposeFragment$3 implements MessengerPhotoEditDialogFragment$Listener {
    final ComposeFragment fragment;

    ComposeFragment$3(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public final void onPhotoEdited(MediaResource mediaResource) {
        ComposeFragment.onMediaEdited(this.fragment, mediaResource);
    }

    @Override
    public final void onPhotoEditCancelled() {
        this.fragment.toggleMediaTray();
    }
}
