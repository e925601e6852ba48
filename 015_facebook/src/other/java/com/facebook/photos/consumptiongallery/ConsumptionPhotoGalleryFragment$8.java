/*
 * Gives the gallery the photo now on screen by asking the fragment at call time, so each call
 * follows paging.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.photogallery.LaunchableGalleryFragment$CurrentPhotoGetter;

class ConsumptionPhotoGalleryFragment$8 implements LaunchableGalleryFragment$CurrentPhotoGetter {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$8(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    @Override
    public Photo getCurrentPhoto() {
        return getCurrentConsumptionPhoto();
    }

    /**
     * Typed form returning ConsumptionPhoto; getCurrentPhoto returns the same object widened to
     * Photo.
     */
    public ConsumptionPhoto getCurrentConsumptionPhoto() {
        return this.fragment.getConsumptionPhoto();
    }
}
