/*
 * Passes the like button's new checked state to the photo controller as the liked flag for the
 * photo shown at the moment of the change.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.widget.PhotoToggleButton;

class ConsumptionPhotoGalleryFragment$2 implements PhotoToggleButton.OnCheckedChangeListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$2(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    public void onCheckedChanged(PhotoToggleButton photoToggleButton, boolean z) {
        this.fragment.photoController.setLiked(this.fragment.getConsumptionPhoto().getId(), z);
    }
}
