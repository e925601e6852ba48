/*
 * Click listener that asks the fragment to show its popover menu; the clicked view is not used.
 */
package com.facebook.photos.consumptiongallery;

import android.view.View;

class ConsumptionPhotoGalleryFragment$5 implements View.OnClickListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$5(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.showPopoverMenu();
    }
}
