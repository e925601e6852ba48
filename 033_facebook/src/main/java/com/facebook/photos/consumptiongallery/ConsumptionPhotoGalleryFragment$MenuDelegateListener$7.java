/*
 * Reports the outcome of saving a photo to the gallery with a toast.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.ui.toaster.Toaster;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$7 extends AbstractDisposableFutureCallback<OperationResult> {
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener listener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$7(ConsumptionPhotoGalleryFragment$MenuDelegateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSuccessfulResult(OperationResult operationResult) {
        // A success toast needs both a non-null result and isSuccess; a null result, an error
        // result or a thrown failure all show the same save-error text, so the user cannot tell
        // them apart.
        boolean savedSuccessfully = operationResult != null && operationResult.isSuccess();
        Toaster.show(this.listener.fragment.getContext(), savedSuccessfully ? R.string.photo_save_success : R.string.photo_save_error);
    }

    @Override
    protected void onNonCancellationFailure(Throwable throwable) {
        Toaster.show(this.listener.fragment.getContext(), R.string.photo_save_error);
    }
}
