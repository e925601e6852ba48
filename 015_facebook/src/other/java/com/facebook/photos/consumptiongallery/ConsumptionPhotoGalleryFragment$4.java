/*
 * Click listener that flips the fragment between tagging mode and normal viewing. It reads the
 * current mode on each click, so repeated clicks alternate between enter and exit.
 */
package com.facebook.photos.consumptiongallery;

import android.view.View;

class ConsumptionPhotoGalleryFragment$4 implements View.OnClickListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$4(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.isTaggingMode()) {
            this.fragment.exitTaggingMode();
        } else {
            this.fragment.enterTaggingMode();
        }
    }
}
