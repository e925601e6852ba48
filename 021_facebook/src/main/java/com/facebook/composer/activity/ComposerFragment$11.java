/*
 * Listens to the photo footer bar and opens the owning fragment's media picker whenever a
 * selection is reported.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.footerbar.ComposerPhotoFooterBarController;
import com.facebook.composer.ui.footerbar.ComposerPhotoFooterBarController$Listener;
import com.facebook.ipc.media.MediaItem;

class ComposerFragment$11 implements ComposerPhotoFooterBarController$Listener {
    final ComposerFragment fragment;

    ComposerFragment$11(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The reported media item is ignored, and the picker is always launched with null.
     */
    public void onMediaSelected(MediaItem mediaItem) {
        ComposerFragment.launchMediaPicker(this.fragment, null);
    }
}
