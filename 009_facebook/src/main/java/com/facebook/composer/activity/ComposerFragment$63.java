/*
 * Callback for the primary load. Both success and a non-cancellation failure end in
 * fragment.onPrimaryLoadFinished, so the fragment moves on either way. The String result itself is
 * never read.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;

class ComposerFragment$63 extends AbstractDisposableFutureCallback<String> {
    final ComposerFragment fragment;

    ComposerFragment$63(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    protected final void onSuccessfulResult(String result) {
        onResult();
    }

    protected void onResult() {
        this.fragment.onPrimaryLoadFinished();
    }

    protected final void onNonCancellationFailure(Throwable throwable) {
        this.fragment.onPrimaryLoadFinished();
    }
}
