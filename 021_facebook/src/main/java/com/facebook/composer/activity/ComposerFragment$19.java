package com.facebook.composer.activity;

import com.facebook.composer.ui.footerbar.ComposerPhotoFooterBarController;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

/**
 * Gives the photo footer bar live values from the fragment's current composer data.
 */
class ComposerFragment$19 implements ComposerPhotoFooterBarController.PhotoFooterDataProvider {
    final ComposerFragment fragment;

    ComposerFragment$19(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public ComposerType getComposerType() {
        return this.fragment.composerData.configuration.composerType;
    }

    public TargetType getTargetType() {
        return this.fragment.composerData.targetData.targetType;
    }

    public boolean hasLinkForShare() {
        // False when there are no share params, or when the share params have no link.
        return (this.fragment.composerData.shareParams == null || this.fragment.composerData.shareParams.linkForShare == null) ? false : true;
    }

    public boolean isEditTagEnabled() {
        return this.fragment.composerData.configuration.isEditTagEnabled;
    }

    public boolean isMediaDisabled() {
        return this.fragment.composerData.mediaDisabled;
    }

    public boolean hasPhotos() {
        return this.fragment.composerData.composition.hasPhotos();
    }
}
