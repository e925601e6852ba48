/*
 * Supplies the gallery's current index by reading the launcher's galleryLauncher field at call
 * time, so it follows whichever launcher launchGallery most recently stored.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource;

class ConsumptionPhotosGalleryLauncher$1 implements ConsumptionPhotoSource.CurrentIndexProvider {
    final ConsumptionPhotosGalleryLauncher launcher;

    ConsumptionPhotosGalleryLauncher$1(ConsumptionPhotosGalleryLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public int getCurrentIndex() {
      return launcher.galleryLauncher.getCurrentIndex();
    }
}
