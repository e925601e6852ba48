/*
 * Ignores photo view updates; openGallery installs it so that the controller's listener becomes a
 * no-op while the media gallery is shown.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.galleryutil.PhotoViewController$PhotoViewControllerListener;

class SnowflakeMediaGalleryHelper$1 implements PhotoViewController$PhotoViewControllerListener {
    final SnowflakeMediaGalleryHelper helper;

    SnowflakeMediaGalleryHelper$1(SnowflakeMediaGalleryHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPhotoViewUpdated() {
    }
}
