/*
 * Hands the gallery the photo currently shown, reading the fragment's current item on each call
 * instead of caching it; getPhoto returns the same object as getCurrentPhoto, typed as a plain
 * Photo.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.photogallery.LaunchableGalleryFragment;

class ConsumptionPhotoGalleryFragment$8 implements LaunchableGalleryFragment.CurrentPhotoGetter<ConsumptionPhoto> {
    final ConsumptionPhotoGalleryFragment fragment;

    @Override
    public Photo getPhoto() {
        return getCurrentPhoto();
    }

    ConsumptionPhotoGalleryFragment$8(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    public ConsumptionPhoto getCurrentPhoto() {
        return (ConsumptionPhoto) this.fragment.getCurrentItem();
    }
}
