/*
 * Receives the outcome of a contact fetch started through the handler's contact loader and stores
 * the fetched contact on the handler. It asks the listener to rebuild the options when the contact
 * is first known or when its phones differ from the stored ones. Null result data leaves the
 * stored contact unchanged, and a fetch error is only logged.
 */
package com.facebook.orca.threadview;

import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.server.FetchContactResult;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;

class ThreadViewOptionsHandler$1 implements ThreadViewContactLoader$Callback {
    final ThreadViewOptionsHandler handler;

    ThreadViewOptionsHandler$1(ThreadViewOptionsHandler threadViewOptionsHandler) {
        this.handler = threadViewOptionsHandler;
    }

    @Override
    public void onFetched(OperationResult operationResult) {
        FetchContactResult fetchContactResult = (FetchContactResult) operationResult.getResultData();
        if (fetchContactResult != null) {
            Contact contact = fetchContactResult.getContact();
            // A changed set of phones means the menu has to be rebuilt.
            if (contact != null && (this.handler.contact == null
                    || !contact.getPhones().equals(this.handler.contact.getPhones()))) {
                this.handler.listener.onOptionsChanged();
            }
            // Stored even when null, so a result that carries no contact clears the previously
            // stored one.
            this.handler.contact = contact;
        }
    }

    @Override
    public void onFetchError(Throwable th) {
        BLog.error(ThreadViewOptionsHandler.logClass, "Fetching contact failed, error ", th);
    }
}
