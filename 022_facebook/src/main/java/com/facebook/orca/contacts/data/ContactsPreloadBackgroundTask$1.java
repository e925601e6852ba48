/*
 * Bridges loader callbacks to a background-task result future: a completed load finishes the
 * future with an empty success result, and a failure passes the error through. The load-start and
 * intermediate-result callbacks do nothing.
 */
package com.facebook.orca.contacts.data;

import com.facebook.backgroundtasks.SimpleBackgroundResultFutureCallback;
import com.facebook.common.loader.FbLoader;
import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.ListenableFuture;

class ContactsPreloadBackgroundTask$1 implements FbLoader.Callback<Void, ContactsLoader$Result, Throwable> {
    final ContactsPreloadBackgroundTask task;
    final SimpleBackgroundResultFutureCallback callback;
 
    ContactsPreloadBackgroundTask$1(ContactsPreloadBackgroundTask task, SimpleBackgroundResultFutureCallback callback) {
        this.task = task;
        this.callback = callback;
    }
 
    @Override
    public void onLoadStarted(Void params, ListenableFuture<?> future) {
    }
 
    @Override
    public void onNewResult(Void params, ContactsLoader$Result result) {
    }
 
    @Override
    public void onLoadSucceeded(Void params, ContactsLoader$Result result) {
        // Success carries no payload; the loaded contact lists are not forwarded to the callback.
        this.callback.onSuccess(OperationResult.forSuccess());
    }
 
    @Override
    public void onLoadFailed(Void params, Throwable error) {
        // The loader's Throwable becomes the future's failure unchanged.
        this.callback.onFailure(error);
    }
}
