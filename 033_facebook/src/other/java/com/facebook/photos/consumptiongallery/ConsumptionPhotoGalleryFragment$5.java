/*
 * Opens the fragment's details view on each click; the clicked view itself is not used.
 */
package com.facebook.photos.consumptiongallery;

import android.view.View;

class ConsumptionPhotoGalleryFragment$5 implements View.OnClickListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$5(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showDetails();
    }
}
