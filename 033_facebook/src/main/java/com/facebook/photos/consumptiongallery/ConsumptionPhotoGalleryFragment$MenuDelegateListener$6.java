/*
 * Wraps a byte fetch for one photo so it can be submitted to the fragment's background queue; call
 * delegates to getPhotoBytes with the photo captured at construction, and the share and
 * use-for-page callbacks check for a null result.
 */
package com.facebook.photos.consumptiongallery;

import com.google.common.io.ByteSource;

import java.util.concurrent.Callable;

class ConsumptionPhotoGalleryFragment$MenuDelegateListener$6 implements Callable<ByteSource> {
    final ConsumptionPhoto photo;
    final ConsumptionPhotoGalleryFragment$MenuDelegateListener listener;

    ConsumptionPhotoGalleryFragment$MenuDelegateListener$6(ConsumptionPhotoGalleryFragment$MenuDelegateListener listener, ConsumptionPhoto consumptionPhoto) {
        this.listener = listener;
        this.photo = consumptionPhoto;
    }

    @Override
    public ByteSource call() {
        return fetchPhotoBytes();
    }

    public ByteSource fetchPhotoBytes() {
        return this.listener.getPhotoBytes(this.photo);
    }
}
