/*
 * Callback for the background fetch of cached image data started by the share action. On success
 * it shares the data under the captured photo's id; on failure it logs the message.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.debug.log.BLog;
import com.google.common.io.InputSupplier;

import java.io.InputStream;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$3 extends AbstractDisposableFutureCallback<InputSupplier<? extends InputStream>> {
    final ConsumptionPhoto photo;
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener menuDelegateListener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$3(ConsumptionPhotoGalleryFragment$MenuDelegateListener consumptionPhotoGalleryFragment$MenuDelegateListener, ConsumptionPhoto consumptionPhoto) {
        this.menuDelegateListener = consumptionPhotoGalleryFragment$MenuDelegateListener;
        this.photo = consumptionPhoto;
    }

    /**
     * Hands off to onInputSupplier, which holds the null check.
     */
    protected void onSuccessfulResult(InputSupplier<? extends InputStream> obj) {
        onInputSupplier((InputSupplier) obj);
    }

    protected void onInputSupplier(InputSupplier<? extends InputStream> inputSupplier) {
        // A null supplier skips the share and gives the user no feedback.
        if (inputSupplier != null) {
            this.menuDelegateListener.fragment.photoActionHelper.sharePhoto(inputSupplier, this.photo.getId());
        }
    }

    protected void onNonCancellationFailure(Throwable th) {
        // Failures with no message are not logged at all.
        if (th.getMessage() != null) {
            BLog.error("ConsumptionPhotoGalleryFragment", th.getMessage());
        }
    }
}
