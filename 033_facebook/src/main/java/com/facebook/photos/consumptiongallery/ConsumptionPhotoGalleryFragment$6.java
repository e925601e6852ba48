/*
 * Opens the photo menu, anchored to the clicked view, only when the photo currently shown has a
 * menu; otherwise the click does nothing.
 */
package com.facebook.photos.consumptiongallery;

import android.view.View;

class ConsumptionPhotoGalleryFragment$6 implements View.OnClickListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$6(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    @Override
    public void onClick(View v) {
        if (((ConsumptionPhoto) this.fragment.getCurrentItem()).hasMenu()) {
            this.fragment.showPhotoMenu(v);
        }
    }
}
