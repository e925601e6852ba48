/*
 * Positive-button handler for the remove-tag confirmation: it removes the logged-in user's tag
 * from the photo captured when the dialog was built.
 */
package com.facebook.photos.consumptiongallery;

import android.content.DialogInterface;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$1 implements DialogInterface.OnClickListener {
    /**
     * Fixed when the dialog is created, so the tag is removed from that photo even if the gallery
     * has paged since.
     */
    final ConsumptionPhoto photo;
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener menuDelegateListener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$1(ConsumptionPhotoGalleryFragment$MenuDelegateListener consumptionPhotoGalleryFragment$MenuDelegateListener, ConsumptionPhoto consumptionPhoto) {
        this.menuDelegateListener = consumptionPhotoGalleryFragment$MenuDelegateListener;
        this.photo = consumptionPhoto;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The provider yields the user id as a String, which must parse as a long.
        long parseLong = Long.parseLong((String) this.menuDelegateListener.fragment.loggedInUserIdProvider.get());
        this.menuDelegateListener.fragment.photoController.removeTagOfUser(this.photo.getId(), parseLong);
    }
}
