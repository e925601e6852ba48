/*
 * A deferred task that fetches robotext for the captured app id and minutiae string. It uses the
 * app attribution the model holds when call runs, not when the task was built.
 */
package com.facebook.composer.activity;

import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$29 implements Callable<ListenableFuture<OperationResult>> {
    final ComposerFragment fragment;
    final String appId;
    final String minutiae;

    ComposerFragment$29(ComposerFragment fragment, String appId, String minutiae) {
        this.fragment = fragment;
        this.appId = appId;
        this.minutiae = minutiae;
    }

    @Override
    public ListenableFuture<OperationResult> call() {
        return this.fragment.robotextFetcher.fetchRobotext(this.appId, this.minutiae, this.fragment.composerModel.appAttribution);
    }
}
