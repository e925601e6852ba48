/*
 * Ends the viewer data prefetch. Both success and non-cancellation failure call the fragment's
 * prefetch-complete hook, and the returned string is not used.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;

class ComposerFragment$34 extends AbstractDisposableFutureCallback<String> {
    final ComposerFragment fragment;

    ComposerFragment$34(ComposerFragment fragment) {
        this.fragment = fragment;
    }


    protected void onSuccessfulResult(String result) {
        this.fragment.onPrefetchComplete();
    }

    protected void onNonCancellationFailure(Throwable throwable) {
        this.fragment.onPrefetchComplete();
    }
}
