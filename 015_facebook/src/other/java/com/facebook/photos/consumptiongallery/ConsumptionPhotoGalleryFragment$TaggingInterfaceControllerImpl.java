/*
 * Responds to the tagging UI's lifecycle on behalf of the gallery fragment. When the tagging UI
 * appears, it hides existing tags and face boxes, pins tag positions, locks zoom and tells the
 * fragment tagging started. When the UI hides, it unpins, unlocks zoom and tells the fragment
 * tagging ended, re-showing tags only if asked. Each added tag is logged with its source and
 * stored through the photo controller.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.photos.base.analytics.PhotoFlowLogger;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.tagging.ui.TaggingInterfaceController$TaggingInterfaceControllerListener;

class ConsumptionPhotoGalleryFragment$TaggingInterfaceControllerImpl implements TaggingInterfaceController$TaggingInterfaceControllerListener {
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$TaggingInterfaceControllerImpl(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment) {
        this.fragment = consumptionPhotoGalleryFragment;
    }

    @Override
    public void onTaggingUiShown() {
        this.fragment.getTaggablePhotoView().hideTags();
        this.fragment.getTaggablePhotoView().hideFaceBoxes();
        this.fragment.getTaggablePhotoView().setForcePosition(true);
        this.fragment.getTaggablePhotoView().getZoomableImageView().lockZoom();
        this.fragment.onTaggingStarted();
    }

    @Override
    public void onFaceBoxSelected(FaceBox faceBox) {
    }

    @Override
    public void onTagAdded(Tag tag, int i) {
        PhotoFlowLogger.TagSource tagSource;
        // The source is chosen in this order: a face box target first, then tagging mode means
        // tap-anywhere, otherwise UNSET. So a face box tag counts as FACEBOX even in tagging mode.
        if (tag.getTarget() instanceof FaceBox) {
            tagSource = PhotoFlowLogger.TagSource.FACEBOX;
        } else if (this.fragment.isTaggingMode()) {
            tagSource = PhotoFlowLogger.TagSource.TAP_ANYWHERE;
        } else {
            tagSource = PhotoFlowLogger.TagSource.UNSET;
        }
        this.fragment.photoFlowLogger.logTagAdded(tag.isText(), i, tagSource, PhotoFlowLogger.TagScreen.CONSUMPTION);
        this.fragment.photoController.addTag(this.fragment.getConsumptionPhoto().getId(), tag);
    }

    @Override
    public void onTaggingUiUpdated() {
    }

    @Override
    public void onTaggingCancelled() {
        // Only face boxes come back on cancel; tags stay hidden until onTaggingUiHidden runs with
        // showTags true.
        this.fragment.getTaggablePhotoView().showFaceBoxes();
    }

    @Override
    public void onTaggingUiHidden(boolean showTags) {
        if (showTags) {
            this.fragment.getTaggablePhotoView().showTags();
        }
        // Undoes the pinning and zoom lock from onTaggingUiShown, whatever the value of showTags.
        this.fragment.getTaggablePhotoView().setForcePosition(false);
        this.fragment.getTaggablePhotoView().getZoomableImageView().unlockZoom();
        this.fragment.onTaggingEnded();
    }
}
