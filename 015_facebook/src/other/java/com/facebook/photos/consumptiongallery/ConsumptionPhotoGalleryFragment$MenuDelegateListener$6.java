/*
 * Callback for the background save task that reports the outcome as a toast, either the success
 * string or the error string.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.ui.toaster.Toaster;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$6 extends AbstractDisposableFutureCallback<OperationResult> {
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener menuDelegateListener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$6(ConsumptionPhotoGalleryFragment$MenuDelegateListener consumptionPhotoGalleryFragment$MenuDelegateListener) {
        this.menuDelegateListener = consumptionPhotoGalleryFragment$MenuDelegateListener;
    }

    protected void onSuccessfulResult(OperationResult obj) {
        onSaveResult((OperationResult) obj);
    }

    protected void onSaveResult(OperationResult operationResult) {
        // A null result counts as failure, as does any result whose isSuccess is false; only a
        // non-null successful result shows the success toast.
        Toaster.show(this.menuDelegateListener.fragment.getContext(), (operationResult == null || !operationResult.isSuccess()) ? R.string.photo_save_error : R.string.photo_save_success);
    }

    protected void onNonCancellationFailure(Throwable th) {
        // Any non-cancellation exception also shows the error toast.
        Toaster.show(this.menuDelegateListener.fragment.getContext(), R.string.photo_save_error);
    }
}
