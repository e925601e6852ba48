/*
 * Routes the media tray popup's three clicks to the fragment: send and edit act on the clicked
 * media item, and the gallery button starts media picking from the gallery source.
 */
package com.facebook.orca.compose;

import com.facebook.messaging.media.mediatray.MediaTrayPopup;
import com.facebook.orca.media.picking.PickMediaSource;
import com.facebook.ui.media.attachments.MediaResource;

class ComposeFragment$23 implements MediaTrayPopup.MediaTrayPopupClickListener {
    final ComposeFragment fragment;

    ComposeFragment$23(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    public final void onMediaTraySendClicked(MediaResource mediaResource) {
        ComposeFragment.sendMediaTrayItem(this.fragment, mediaResource);
    }

    public final void onMediaTrayEditClicked(MediaResource mediaResource) {
        ComposeFragment.editMediaTrayItem(this.fragment, mediaResource);
    }

    public final void onMediaTrayGalleryClicked() {
        ComposeFragment.pickMedia(this.fragment, PickMediaSource.GALLERY);
    }
}
