/*
 * Copies album title and description edits from the album creator straight into the fragment's
 * composition through its setters, without rebuilding the composer model.
 */
package com.facebook.composer.activity;

class ComposerFragment$45 implements AlbumCreatorController$AlbumCreatorCallback {
    final ComposerFragment fragment;

    ComposerFragment$45(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onAlbumTitleChanged(String str) {
        this.fragment.composerModel.composition.setAlbumTitle(str);
    }

    @Override
    public final void onAlbumDescriptionChanged(String str) {
        this.fragment.composerModel.composition.setAlbumDescription(str);
    }
}
