/*
 * Album selector callback. Opening the selector prepares the fragment, and choosing an album
 * rebuilds the composition with it as the target album, refreshes the selector view and signals a
 * dataset change.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.graphql.model.GraphQLAlbum;

class ComposerFragment$64 implements AlbumSelectorController$AlbumSelectorCallback {
    final ComposerFragment fragment;

    ComposerFragment$64(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onAlbumSelectorOpened() {
        this.fragment.prepareForSelector();
    }

    @Override
    public final void onAlbumSelected(GraphQLAlbum graphQLAlbum) {
        // The whole composer model is rebuilt around a new composition, rather than the existing
        // composition being changed in place.
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setComposition(this.fragment.composerModel.composition.toBuilder().setTargetAlbum(graphQLAlbum).build()).build();
        this.fragment.refreshAlbumSelector();
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
