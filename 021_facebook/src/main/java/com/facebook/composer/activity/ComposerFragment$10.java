/*
 * Listens to the album footer bar button; each click asks the owning fragment to open its album
 * picker.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.footerbar.ComposerAlbumFooterBarController$Listener;

class ComposerFragment$10 implements ComposerAlbumFooterBarController$Listener {
    final ComposerFragment fragment;

    ComposerFragment$10(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onAlbumClicked() {
        this.fragment.launchAlbumPicker();
    }
}
