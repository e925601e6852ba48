/*
 * Background task that looks up the image cache entry for the captured photo. The executor runs
 * it, and its future feeds the share and profile-picture callbacks.
 */
package com.facebook.photos.consumptiongallery;

import com.google.common.io.InputSupplier;

import java.io.InputStream;
import java.util.concurrent.Callable;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$5 implements Callable {
    final ConsumptionPhoto photo;
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener menuDelegateListener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$5(ConsumptionPhotoGalleryFragment$MenuDelegateListener consumptionPhotoGalleryFragment$MenuDelegateListener, ConsumptionPhoto consumptionPhoto) {
        this.menuDelegateListener = consumptionPhotoGalleryFragment$MenuDelegateListener;
        this.photo = consumptionPhoto;
    }

    @Override
    public Object call() {
        return loadInputSupplier();
    }

    /**
     * May return null; every caller of getInputSupplier checks for that.
     */
    public InputSupplier<? extends InputStream> loadInputSupplier() {
        return this.menuDelegateListener.getInputSupplier(this.photo);
    }
}
