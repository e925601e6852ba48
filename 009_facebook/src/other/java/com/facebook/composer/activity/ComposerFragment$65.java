/*
 * Callback whose String result is never read. Success and non-cancellation failure both pass
 * ON_DATASET_CHANGE to access$9700 on the fragment, so the same call follows either outcome.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.event.ComposerEvent;

class ComposerFragment$65 extends AbstractDisposableFutureCallback<String> {
    final ComposerFragment fragment;

    ComposerFragment$65(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    protected final void onSuccessfulResult(String obj) {
        onSuccessfulResult();
    }

    protected void onSuccessfulResult() {
        ComposerFragment.access$9700(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }

    protected final void onNonCancellationFailure(Throwable th) {
        ComposerFragment.access$9700(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
