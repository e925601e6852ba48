/*
 * Runs when the remove-tag dialog is confirmed, removing the page's tag from the photo captured
 * when the dialog was built. The page id is held as a string and parsed, so it must be a decimal
 * long.
 */
package com.facebook.photos.consumptiongallery;

import android.content.DialogInterface;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$1 implements DialogInterface.OnClickListener {
    final ConsumptionPhoto photo;
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener listener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$1(ConsumptionPhotoGalleryFragment$MenuDelegateListener listener, ConsumptionPhoto consumptionPhoto) {
        this.listener = listener;
        this.photo = consumptionPhoto;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.listener.fragment.photoStore.removeTagFromPage(this.photo.getId(), Long.parseLong((String) this.listener.fragment.pageIdHolder.get()));
    }
}
