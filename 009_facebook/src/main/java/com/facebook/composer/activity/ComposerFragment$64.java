/*
 * Callable that, when run, asks the fragment's backgroundLoader for its secondary load and returns
 * that future of a String unchanged as its result.
 */
package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$64 implements Callable {
    final ComposerFragment fragment;

    ComposerFragment$64(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public Object call() {
        return fetch();
    }

    private ListenableFuture<String> fetch() {
        return this.fragment.backgroundLoader.loadSecondary();
    }
}
