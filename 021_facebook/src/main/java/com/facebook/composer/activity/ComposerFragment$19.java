/*
 * Gives the photo footer bar state read on each call from the fragment's composer model. This
 * covers configuration flags, target type, whether a share link exists and whether photos are
 * already attached.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.footerbar.ComposerPhotoFooterBarController;
import com.facebook.composer.ui.footerbar.ComposerPhotoFooterBarController$PhotoFooterDataProvider;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

class ComposerFragment$19 implements ComposerPhotoFooterBarController$PhotoFooterDataProvider {
    final ComposerFragment fragment;

    ComposerFragment$19(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public ComposerType getComposerType() {
        return this.fragment.composerModel.configuration.composerType;
    }

    public TargetType getTargetType() {
        return this.fragment.composerModel.targetData.targetType;
    }

    /**
     * Both the share params and their link must be non-null. A model with no share params yields
     * false instead of failing.
     */
    public boolean hasLinkForShare() {
        return (this.fragment.composerModel.shareParams == null || this.fragment.composerModel.shareParams.linkForShare == null) ? false : true;
    }

    public boolean isEditTagEnabled() {
        return this.fragment.composerModel.configuration.isEditTagEnabled;
    }

    public boolean isMediaDisabled() {
        return this.fragment.composerModel.mediaDisabled;
    }

    /**
     * Asks the composition itself, so attachments added after this provider was created are
     * counted.
     */
    public boolean hasPhotos() {
        return this.fragment.composerModel.composition.hasPhotoAttachments();
    }
}
