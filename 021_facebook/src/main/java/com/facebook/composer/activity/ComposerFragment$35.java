/*
 * A deferred task that starts a target data prefetch through the composer fetcher and returns the
 * pending future when called.
 */
package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$35 implements Callable<ListenableFuture<String>> {
    final ComposerFragment fragment;

    ComposerFragment$35(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ListenableFuture<String> call() {
        return this.fragment.composerFetcher.prefetchTargetData();
    }
}
