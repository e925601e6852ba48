/*
 * Relays the media pick dialog's three outcomes to the fragment: picked media are attached, while
 * cancel and dismiss each go to their own fragment handler.
 */
package com.facebook.orca.compose;

import com.facebook.orca.media.picking.PickMediaDialogFragment$Listener;
import com.facebook.ui.media.attachments.MediaResource;

import java.util.List;

class ComposeFragment$1 implements PickMediaDialogFragment$Listener {
    final ComposeFragment fragment;

    ComposeFragment$1(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public final void onMediaPicked(List<MediaResource> list) {
        // The whole picked list is passed on unchanged.
        ComposeFragment.attachPickedMedia(this.fragment, list);
    }

    @Override
    public final void onPickCancelled() {
        this.fragment.handleMediaPickCancelled();
    }

    @Override
    public final void onPickDialogDismissed() {
        this.fragment.handleMediaPickDialogDismissed();
    }
}
