/*
 * Supplies the id of the photo set being viewed, read from the photo controller on every call
 * rather than cached.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.photos.photogallery.LaunchableGalleryFragment$CurrentPhotoSetGetter;

import javax.annotation.Nullable;

class ConsumptionPhotoGalleryFragment$9 implements LaunchableGalleryFragment$CurrentPhotoSetGetter {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$9(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    /**
     * Callers must handle null, which the annotation allows.
     */
    @Override
    @Nullable
    public String getCurrentPhotoSetId() {
        return this.fragment.photoController.getPhotoSetId();
    }
}
