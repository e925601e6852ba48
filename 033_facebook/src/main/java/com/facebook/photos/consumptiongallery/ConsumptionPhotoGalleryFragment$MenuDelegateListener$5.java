/*
 * Receives the photo bytes fetched for the use-for-page action and passes them to the media
 * navigator with the page id and the captured photo's info.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.debug.log.BLog;
import com.google.common.io.ByteSource;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$5 extends AbstractDisposableFutureCallback<ByteSource> {
    final ConsumptionPhoto photo;
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener listener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$5(ConsumptionPhotoGalleryFragment$MenuDelegateListener listener, ConsumptionPhoto consumptionPhoto) {
        this.listener = listener;
        this.photo = consumptionPhoto;
    }

    @Override
    protected void onSuccessfulResult(ByteSource source) {
        if (source != null) {
            // The page id is held as a string and parsed here, so it must be a decimal long; a
            // null source skips the action entirely.
            this.listener.fragment.mediaNavigator.usePhotoForPage(source, Long.parseLong((String) this.listener.fragment.pageIdHolder.get()), this.photo.getPhotoInfo());
        }
    }

    @Override
    protected void onNonCancellationFailure(Throwable throwable) {
        // Failures without a message are dropped without any logging.
        if (throwable.getMessage() != null) {
            BLog.error("ConsumptionPhotoGalleryFragment", throwable.getMessage());
        }
    }
}
