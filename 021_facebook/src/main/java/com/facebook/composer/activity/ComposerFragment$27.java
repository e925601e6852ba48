/*
 * A deferred task that, when called, asks the composer fetcher for the name of the app in the
 * model's current attribution and returns the pending future.
 */
package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$27 implements Callable<ListenableFuture<String>> {
    final ComposerFragment fragment;

    ComposerFragment$27(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ListenableFuture<String> call() {
        return this.fragment.composerFetcher.fetchAppName(this.fragment.composerModel.appAttribution.getAppId());
    }
}
