/*
 * Callback for the cover photo URL future. Success tells the listener the URL was fetched, and
 * failures other than cancellation are soft-reported under a fixed category.
 */
package com.facebook.timeline;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.futures.AbstractDisposableFutureCallback;

class TimelineFragmentContactCacheFetchCallbackDelegate$1 extends AbstractDisposableFutureCallback<Void> {
    final TimelineFragmentContactCacheFetchCallbackDelegate$Listener listener;
    final TimelineFragmentContactCacheFetchCallbackDelegate delegate;

    TimelineFragmentContactCacheFetchCallbackDelegate$1(TimelineFragmentContactCacheFetchCallbackDelegate timelineFragmentContactCacheFetchCallbackDelegate, TimelineFragmentContactCacheFetchCallbackDelegate$Listener listener) {
        this.delegate = timelineFragmentContactCacheFetchCallbackDelegate;
        this.listener = listener;
    }

    /**
     * The Void result carries nothing; completion alone triggers onCoverPhotoUrlFetched.
     */
    public final void onSuccessfulResult(Void result) {
        notifyListener();
    }

    private void notifyListener() {
        this.listener.onCoverPhotoUrlFetched();
    }

    /**
     * The error reporter comes from the owning delegate, which both callbacks share.
     */
    public final void onNonCancellationFailure(Throwable th) {
        ((FbErrorReporter) this.delegate.errorReporter.get()).softReport("contact_cache_fetch_cover_photo_url", th);
    }
}
