/*
 * Callable that starts a robotext fetch and returns the pending future of an OperationResult. The
 * fetch uses the composition's open graph action JSON and action type plus the model's app
 * attribution. These values are read when call() runs, so edits made before then are included.
 */
package com.facebook.composer.activity;

import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$58 implements Callable {
    final ComposerFragment fragment;

    ComposerFragment$58(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public Object call() {
        return fetchRobotext();
    }

    private ListenableFuture<OperationResult> fetchRobotext() {
        return this.fragment.robotextFetcher.fetchRobotext(this.fragment.composerModel.composition.getOpenGraphActionJson(), this.fragment.composerModel.composition.getOpenGraphActionType(), this.fragment.composerModel.appAttribution);
    }
}
