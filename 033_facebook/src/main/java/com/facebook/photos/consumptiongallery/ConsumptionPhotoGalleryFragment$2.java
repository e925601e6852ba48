/*
 * Saves the like toggle for the photo shown when the button changes: the fragment's photo store
 * gets the current photo's id, the new checked state and the photo gallery module tag.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.widget.PhotoToggleButton;

class ConsumptionPhotoGalleryFragment$2 implements PhotoToggleButton.OnCheckedChangeListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$2(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    public void onCheckedChanged(PhotoToggleButton buttonView, boolean isChecked) {
        this.fragment.photoStore.setLiked(((ConsumptionPhoto) this.fragment.getCurrentItem()).getId(), isChecked, AnalyticsTag.MODULE_PHOTO_GALLERY);
    }
}
