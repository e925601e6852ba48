/*
 * Positive-button handler for the delete confirmation. It deletes the photo currently shown and
 * sets the fragment's photoDeleted flag. When an event source id is set, it also posts a delete
 * event.
 */
package com.facebook.photos.consumptiongallery;

import android.content.DialogInterface;

import com.facebook.photos.consumptiongallery.events.ConsumptionPhotoEvents$DeletePhotoEvent;
import com.google.common.base.Strings;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$2 implements DialogInterface.OnClickListener {
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener menuDelegateListener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$2(ConsumptionPhotoGalleryFragment$MenuDelegateListener consumptionPhotoGalleryFragment$MenuDelegateListener) {
        this.menuDelegateListener = consumptionPhotoGalleryFragment$MenuDelegateListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Unlike the remove-tag handler, this reads the photo when the button is pressed instead
        // of capturing it with the dialog.
        long d = this.menuDelegateListener.fragment.getConsumptionPhoto().getId();
        this.menuDelegateListener.fragment.photoController.deletePhoto(d);
        this.menuDelegateListener.fragment.photoDeleted = true;
        if (!Strings.isNullOrEmpty(this.menuDelegateListener.fragment.eventSourceId)) {
            // The last argument is true when the controller reports zero photos right after
            // deletePhoto returns, for example after deleting the only photo.
            this.menuDelegateListener.fragment.eventBus.post(new ConsumptionPhotoEvents$DeletePhotoEvent(this.menuDelegateListener.fragment.eventSourceId, d, this.menuDelegateListener.fragment.photoController.getPhotoCount() == 0));
        }
    }
}
