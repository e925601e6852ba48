/*
 * Click listener that opens the tag picker for the clicked view only when the current photo is
 * taggable; clicks on an untaggable photo are ignored.
 */
package com.facebook.photos.consumptiongallery;

import android.view.View;

class ConsumptionPhotoGalleryFragment$6 implements View.OnClickListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$6(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.getConsumptionPhoto().isTaggable()) {
            this.fragment.showTagPicker(view);
        }
    }
}
