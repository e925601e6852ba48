/*
 * Stores an edited caption against the photo shown when the edit finishes, looking up the
 * fragment's current item at that moment rather than when editing began.
 */
package com.facebook.photos.consumptiongallery;

class ConsumptionPhotoGalleryFragment$7 implements EditCaptionView$EditCaptionViewListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$7(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    @Override
    public void onCaptionUpdated(String caption) {
        this.fragment.photoStore.editCaption(((ConsumptionPhoto) this.fragment.getCurrentItem()).getId(), caption);
    }
}
