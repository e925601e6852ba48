/*
 * Receives the photo bytes fetched for sharing and passes them, with the captured photo's id, to
 * the media navigator.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.debug.log.BLog;
import com.google.common.io.ByteSource;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$4 extends AbstractDisposableFutureCallback<ByteSource> {
    final ConsumptionPhoto photo;
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener listener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$4(ConsumptionPhotoGalleryFragment$MenuDelegateListener listener, ConsumptionPhoto consumptionPhoto) {
        this.listener = listener;
        this.photo = consumptionPhoto;
    }

    @Override
    protected void onSuccessfulResult(ByteSource source) {
        // A null source means no bytes were fetched, so nothing is shared.
        if (source != null) {
            this.listener.fragment.mediaNavigator.sharePhoto(source, this.photo.getId());
        }
    }

    @Override
    protected void onNonCancellationFailure(Throwable throwable) {
        // Failures are only logged, and only when they carry a message; the user gets no feedback.
        if (throwable.getMessage() != null) {
            BLog.error("ConsumptionPhotoGalleryFragment", throwable.getMessage());
        }
    }
}
