/*
 * Reports the id of the photo set the fragment is showing by asking its photo store on each call;
 * the annotation allows the answer to be null.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.photos.photogallery.LaunchableGalleryFragment;

import javax.annotation.Nullable;

class ConsumptionPhotoGalleryFragment$9 implements LaunchableGalleryFragment.CurrentPhotoSetGetter {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$9(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    @Override
    @Nullable
    public String getPhotoSetId() {
        return this.fragment.photoStore.getPhotoSetId();
    }
}
