/*
 * Handles removal of the link preview. It clears the share params, remembers the removed URL and
 * hides the preview.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ui.SharePreviewFragment$OnLinkRemovedListener;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.google.common.collect.ImmutableSet;

class ComposerFragment$52 implements SharePreviewFragment$OnLinkRemovedListener {
    final ComposerFragment fragment;

    ComposerFragment$52(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onLinkRemoved() {
        String linkForShare = this.fragment.composerModel.shareParams.linkForShare;
        if (linkForShare != null) {
            // The link is added to the removed-URL set, which the status text watcher passes to
            // link extraction. Because it is a set, removing the same URL twice keeps one entry.
            this.fragment.composerModel = this.fragment.composerModel.toBuilder().setShareParams(new ComposerShareParams.Builder().build()).setComposition(this.fragment.composerModel.composition.toBuilder().setRemovedUrls(ImmutableSet.<String>builder().addAll(this.fragment.composerModel.composition.getRemovedUrls()).add(linkForShare).build()).build()).build();
        }
        // Hiding the preview and dispatching the dataset event happen even when no link was set.
        this.fragment.statusView.hideSharePreview();
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
