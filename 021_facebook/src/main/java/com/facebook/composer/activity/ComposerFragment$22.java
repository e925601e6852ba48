/*
 * Listens to the schedule footer bar; any selection report opens the fragment's schedule picker.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.footerbar.ComposerScheduleFooterBarController;
import com.facebook.composer.ui.footerbar.ComposerScheduleFooterBarController$Listener;
import com.facebook.ipc.media.MediaItem;

import javax.annotation.Nullable;

class ComposerFragment$22 implements ComposerScheduleFooterBarController$Listener {
    final ComposerFragment fragment;

    ComposerFragment$22(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The removed media item may be null and is never read; the picker opens either way.
     */
    public void onMediaSelected(@Nullable MediaItem removedMediaItem) {
        this.fragment.launchSchedulePicker();
    }
}
