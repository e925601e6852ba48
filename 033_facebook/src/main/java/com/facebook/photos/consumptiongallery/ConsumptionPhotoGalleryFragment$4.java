/*
 * Flips the fragment between tagging and normal viewing on each click, asking the fragment which
 * mode it is in rather than tracking the mode itself.
 */
package com.facebook.photos.consumptiongallery;

import android.view.View;

class ConsumptionPhotoGalleryFragment$4 implements View.OnClickListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$4(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.isTaggingMode()) {
            this.fragment.exitTaggingMode();
        } else {
            this.fragment.enterTaggingMode();
        }
    }
}
