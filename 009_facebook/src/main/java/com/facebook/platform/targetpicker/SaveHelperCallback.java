/*
 * Reports the outcome of a save to the user through the SaveHelper's toaster. On success it shows
 * a saved message; on a service exception it shows a failure message and logs the error under
 * SaveHelper's tag.
 */
package com.facebook.platform.targetpicker;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.R;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.ui.toaster.ToastBuilder;

class SaveHelperCallback extends OperationResultFutureCallback {
    /**
     * Supplies the toaster and the log tag.
     */
    final SaveHelper saveHelper;

    SaveHelperCallback(SaveHelper saveHelper) {
        this.saveHelper = saveHelper;
    }

    protected final void onSuccessfulResult(OperationResult result) {
        showSavedToast();
    }

    protected final void onServiceException(ServiceException e) {
        this.saveHelper.toaster.show(new ToastBuilder(R.string.saving_failed_message));
        BLog.error(SaveHelper.TAG, "save url failed", e);
    }

    private void showSavedToast() {
        this.saveHelper.toaster.show(new ToastBuilder(R.string.saved_message));
    }
}
