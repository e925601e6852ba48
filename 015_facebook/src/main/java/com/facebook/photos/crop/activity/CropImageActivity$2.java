/*
 * Completes the profile-picture crop request for the activity, and both paths close the progress
 * dialog first. Success notifies the profile-picture update listener, shows a success toast and
 * finishes with RESULT_OK.
 */
package com.facebook.photos.crop.activity;

import android.app.Activity;
import com.facebook.R;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.toaster.ToastBuilder;

class CropImageActivity$2 extends OperationResultFutureCallback {
    final CropImageActivity activity;

    CropImageActivity$2(CropImageActivity activity) {
        this.activity = activity;
    }


    @Override
    protected void onServiceException(ServiceException error) {
        this.activity.progressDialog.dismiss();
        this.activity.setResult(Activity.RESULT_CANCELED);
        ErrorMessageGenerator errorMessageGenerator = this.activity.errorMessageGenerator.get();
        // A sentry block gets an error dialog, and the method returns without finishing. The
        // activity stays open with RESULT_CANCELED already set.
        if (errorMessageGenerator.isSentryBlock(error)) {
            String message = errorMessageGenerator.getErrorMessage(error, true, true);
            ErrorDialogBuilder builder = ErrorDialogBuilder.forContext(this.activity);
            builder.setTitle(R.string.sentry_block_title).setMessage(message).setContext(this.activity).show();
            return;
        }
        // Any other service error shows a generic toast and closes the activity.
        this.activity.toaster.get().show(new ToastBuilder(R.string.profile_pic_update_error));
        this.activity.finish();
    }

    protected void onSuccessfulResult(OperationResult result) {
        // The listener is told before the activity finishes, and it gets the application context
        // rather than the activity.
        this.activity.profilePicUpdateListener.get().onProfilePicUpdated(this.activity.getApplicationContext());
        this.activity.progressDialog.dismiss();
        this.activity.toaster.get().show(new ToastBuilder(R.string.profile_pic_update_success));
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
