/*
 * Gives the submit-enabled controller live views of the fragment's composer model, including
 * whether data is still loading. It also passes on the fragment's own check for edits.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerSubmitEnabledController$DataProvider;
import com.facebook.composer.Composition;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;

class ComposerFragment$25 implements ComposerSubmitEnabledController$DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$25(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public ComposerConfiguration getConfiguration() {
        return this.fragment.composerModel.configuration;
    }

    public Composition getComposition() {
        return this.fragment.composerModel.composition;
    }

    public ComposerShareParams getShareParams() {
        return this.fragment.composerModel.shareParams;
    }

    public boolean isLoadingData() {
        return this.fragment.composerModel.loadingData;
    }

    /**
     * Pending changes come from the fragment's edit check rather than from a model field, so they
     * are worked out fresh on each call.
     */
    public boolean hasPendingChanges() {
        return this.fragment.hasEdits();
    }
}
