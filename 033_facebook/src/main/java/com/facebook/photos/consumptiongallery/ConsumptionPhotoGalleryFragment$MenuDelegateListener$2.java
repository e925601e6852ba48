/*
 * Confirms hiding a photo from a page: it reads the fragment's current item, has the photo store
 * hide it within the current photo set, then posts a hide event with the flag true. No photo is
 * captured with the dialog, so the one hidden is whatever is shown at click time.
 */
package com.facebook.photos.consumptiongallery;

import android.content.DialogInterface;

import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents$HidePhotoFromPageEvent;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$2 implements DialogInterface.OnClickListener {
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener listener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$2(ConsumptionPhotoGalleryFragment$MenuDelegateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        long photoId = ((ConsumptionPhoto) this.listener.fragment.getCurrentItem()).getId();
        this.listener.fragment.photoStore.hidePhotoFromPage(this.listener.fragment.photoSetIdGetter.getPhotoSetId(), photoId);
        this.listener.fragment.eventBus.post(new ConsumptionPhotoEvents$HidePhotoFromPageEvent(true));
    }
}
