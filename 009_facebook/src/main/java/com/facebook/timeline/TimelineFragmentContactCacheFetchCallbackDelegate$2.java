/*
 * Callback for the contact future. A successful result goes to the listener as a Contact, and
 * failures other than cancellation are soft-reported under a contact-fetch category.
 */
package com.facebook.timeline;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.contacts.graphql.Contact;

class TimelineFragmentContactCacheFetchCallbackDelegate$2 extends AbstractDisposableFutureCallback {
    final TimelineFragmentContactCacheFetchCallbackDelegate$Listener listener;
    final TimelineFragmentContactCacheFetchCallbackDelegate delegate;

    TimelineFragmentContactCacheFetchCallbackDelegate$2(TimelineFragmentContactCacheFetchCallbackDelegate timelineFragmentContactCacheFetchCallbackDelegate, TimelineFragmentContactCacheFetchCallbackDelegate$Listener listener) {
        this.delegate = timelineFragmentContactCacheFetchCallbackDelegate;
        this.listener = listener;
    }

    /**
     * The future must yield a Contact or null, because the raw result is cast before it reaches
     * the listener.
     */
    protected final void onSuccessfulResult(Object obj) {
        notifyListener((Contact) obj);
    }

    private void notifyListener(Contact contact) {
        this.listener.onContactFetched(contact);
    }

    /**
     * Uses the owning delegate's lazily obtained error reporter, shared with the cover photo
     * callback.
     */
    protected final void onNonCancellationFailure(Throwable th) {
        ((FbErrorReporter) this.delegate.errorReporter.get()).softReport("contact_cache_fetch_contact", th);
    }
}
