/*
 * Callback for the background image-data fetch started by set-as-profile-picture. On success it
 * passes the data, the logged-in user's id and the photo's crop info to the action helper.
 * Failures are logged with their message.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.debug.log.BLog;
import com.google.common.io.InputSupplier;

import java.io.InputStream;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$4 extends AbstractDisposableFutureCallback<InputSupplier<? extends InputStream>> {
    final ConsumptionPhoto photo;
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener menuDelegateListener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$4(ConsumptionPhotoGalleryFragment$MenuDelegateListener consumptionPhotoGalleryFragment$MenuDelegateListener, ConsumptionPhoto consumptionPhoto) {
        this.menuDelegateListener = consumptionPhotoGalleryFragment$MenuDelegateListener;
        this.photo = consumptionPhoto;
    }

    protected void onSuccessfulResult(InputSupplier<? extends InputStream> obj) {
        onInputSupplier((InputSupplier) obj);
    }

    protected void onInputSupplier(InputSupplier<? extends InputStream> inputSupplier) {
        // The user id is read and parsed only inside this check, so a null supplier skips both the
        // provider lookup and the update.
        if (inputSupplier != null) {
            long parseLong = Long.parseLong((String) this.menuDelegateListener.fragment.loggedInUserIdProvider.get());
            this.menuDelegateListener.fragment.photoActionHelper.setAsProfilePicture(inputSupplier, parseLong, this.photo.getCropInfo());
        }
    }

    protected void onNonCancellationFailure(Throwable th) {
        // Failures with no message produce no log line.
        if (th.getMessage() != null) {
            BLog.error("ConsumptionPhotoGalleryFragment", th.getMessage());
        }
    }
}
