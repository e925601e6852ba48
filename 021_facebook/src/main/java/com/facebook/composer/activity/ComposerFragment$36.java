/*
 * Ends the target data prefetch. Both success and non-cancellation failure tell the fragment that
 * one async task has finished, and the returned string is ignored.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;

class ComposerFragment$36 extends AbstractDisposableFutureCallback<String> {
    final ComposerFragment fragment;

    ComposerFragment$36(ComposerFragment fragment) {
        this.fragment = fragment;
    }


    protected void onSuccessfulResult(String result) {
        this.fragment.onAsyncTaskFinished();
    }

    protected void onNonCancellationFailure(Throwable throwable) {
        this.fragment.onAsyncTaskFinished();
    }
}
