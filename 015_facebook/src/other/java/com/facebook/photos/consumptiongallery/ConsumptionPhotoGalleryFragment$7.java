/*
 * Stores the edited caption through the photo controller under the id of the photo shown when
 * editing finishes, which is read at callback time.
 */
package com.facebook.photos.consumptiongallery;

class ConsumptionPhotoGalleryFragment$7 implements EditCaptionView$EditCaptionViewListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$7(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    @Override
    public void onCaptionEdited(String str) {
        this.fragment.photoController.setCaption(this.fragment.getConsumptionPhoto().getId(), str);
    }
}
