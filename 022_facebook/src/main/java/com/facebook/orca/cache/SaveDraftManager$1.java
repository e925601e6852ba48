/*
 * Clears a pending draft from its SaveDraftManager once the save operation ends. It removes the
 * captured thread key both on success and on a service failure, so hasDraft turns false either
 * way.
 */
package com.facebook.orca.cache;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.messaging.model.threadkey.ThreadKey;

class SaveDraftManager$1 extends OperationResultFutureCallback {
    final SaveDraftManager manager;
    final ThreadKey threadKey;

    SaveDraftManager$1(SaveDraftManager saveDraftManager, ThreadKey threadKey) {
        this.manager = saveDraftManager;
        this.threadKey = threadKey;
    }

    public void onSuccessfulResult(OperationResult operationResult) {
        this.manager.drafts.remove(this.threadKey);
    }

    protected void onServiceException(ServiceException serviceException) {
        this.manager.drafts.remove(this.threadKey);
    }
}
