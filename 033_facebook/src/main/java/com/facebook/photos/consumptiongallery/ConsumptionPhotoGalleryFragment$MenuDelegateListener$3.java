/*
 * Confirms deleting the current photo: the store deletes it, the fragment is marked as having
 * deleted a photo, and an event carries the owner, the photo id and whether the store is now
 * empty.
 */
package com.facebook.photos.consumptiongallery;

import android.content.DialogInterface;

import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents$DeletePhotoEvent;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$3 implements DialogInterface.OnClickListener {
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener listener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$3(ConsumptionPhotoGalleryFragment$MenuDelegateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        long photoId = ((ConsumptionPhoto) this.listener.fragment.getCurrentItem()).getId();
        this.listener.fragment.photoStore.deletePhoto(photoId);
        this.listener.fragment.photoDeleted = true;
        // The count is read after deletePhoto is called, so deleting a set's last photo gives a
        // count of 0 and the flag true.
        this.listener.fragment.eventBus.post(new ConsumptionPhotoEvents$DeletePhotoEvent(this.listener.fragment.ownerId, photoId, this.listener.fragment.photoStore.getPhotoCount() == 0));
    }
}
