/*
 * Callable that starts an app name fetch for the app id in the composer model's app attribution.
 * It returns the pending future rather than waiting on it.
 */
package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$56 implements Callable {
    final ComposerFragment fragment;

    ComposerFragment$56(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public Object call() {
        return fetchAppName();
    }

    private ListenableFuture<String> fetchAppName() {
        // The app id is read when call() runs, not when this object is built.
        return this.fragment.composerFetcher.fetchAppName(this.fragment.composerModel.appAttribution.getAppId());
    }
}
