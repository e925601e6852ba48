/*
 * Receives the result of the handler's contact fetch, stores the fetched contact on the handler
 * and tells its listener to rebuild options when the phone list may have changed.
 */
package com.facebook.orca.threadview;

import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.server.FetchContactResult;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;

class ThreadViewOptionsHandler$2 implements ThreadViewContactLoader$Callback {
    final ThreadViewOptionsHandler handler;

    ThreadViewOptionsHandler$2(ThreadViewOptionsHandler threadViewOptionsHandler) {
        this.handler = threadViewOptionsHandler;
    }

    @Override
    public final void onSuccess(OperationResult result) {
        FetchContactResult fetchContactResult = (FetchContactResult) result.getResultData();
        if (fetchContactResult != null) {
            Contact contact = fetchContactResult.getContact();
            // Notifies only for a non-null contact that is either the first one loaded or has a
            // phone list different from the previous one. A reload with the same phones stays
            // silent.
            if (!(contact == null || (this.handler.contact != null && contact.getPhones().equals(this.handler.contact.getPhones())))) {
                this.handler.listener.onOptionsChanged();
            }
            // Stored even when null, which drops any earlier contact.
            this.handler.contact = contact;
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Failures are only logged; the stored contact is left unchanged.
        BLog.error(ThreadViewOptionsHandler.TAG, "Fetching contact failed, error ", th);
    }
}
