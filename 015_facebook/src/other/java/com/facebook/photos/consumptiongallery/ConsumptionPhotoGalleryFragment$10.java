/*
 * Turns gestures on a TaggablePhotoView into gallery actions. Outside tagging mode, a tap toggles
 * the chrome or resets zoom. In tagging mode, taps and long presses start a tag at the touched
 * photo point, and tag clicks open profiles. Face box clicks start tagging in either mode and post
 * a badge-hide event on the event bus. Interaction start and end hide and re-show both chrome
 * controllers. The secondary chrome controller may be null and is checked before each use.
 */
package com.facebook.photos.consumptiongallery;

import android.graphics.PointF;

import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TagPoint;
import com.facebook.photos.consumptiongallery.events.ConsumptionPhotoEvents$PostpostBadgeHideEvent;
import com.facebook.photos.tagging.ui.TaggablePhotoView;
import com.facebook.photos.tagging.ui.TaggablePhotoView$TaggablePhotoViewListener;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;

class ConsumptionPhotoGalleryFragment$10 implements TaggablePhotoView$TaggablePhotoViewListener {
    final TaggablePhotoView taggablePhotoView;
    final ConsumptionPhotoGalleryFragment fragment;

    ConsumptionPhotoGalleryFragment$10(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment, TaggablePhotoView taggablePhotoView) {
        this.fragment = consumptionPhotoGalleryFragment;
        this.taggablePhotoView = taggablePhotoView;
    }

    @Override
    public void onSingleTap(PointF pointF, PointF pointF2) {
        ZoomableImageView zoomableImageView = this.taggablePhotoView.getZoomableImageView();
        if (!this.fragment.isTaggingMode()) {
            // Only an image at scale exactly 1.0 toggles the chrome; a zoomed image, say at 2.5,
            // has its zoom reset instead.
            if (zoomableImageView.getScale() == 1.0f) {
                this.fragment.chromeController.toggle();
                if (this.fragment.secondaryChromeController != null) {
                    this.fragment.secondaryChromeController.toggle();
                }
            } else {
                zoomableImageView.resetZoom();
            }
        } else if (pointF2 != null && this.fragment.getConsumptionPhoto().canAddTags()) {
            this.fragment.taggingInterfaceController.beginTagging(this.fragment.getConsumptionPhoto(), new TagPoint(pointF2, this.fragment.defaultTagSuggestions), false);
        }
    }

    @Override
    public void onLongPress(PointF pointF, PointF pointF2) {
        // Starts a tag the same way a tap does in tagging mode; outside tagging mode a long press
        // does nothing.
        if (this.fragment.isTaggingMode() && pointF2 != null && this.fragment.getConsumptionPhoto().canAddTags()) {
            this.fragment.taggingInterfaceController.beginTagging(this.fragment.getConsumptionPhoto(), new TagPoint(pointF2, this.fragment.defaultTagSuggestions), false);
        }
    }

    @Override
    public void onTagClicked(Tag tag) {
        // Tags whose user id is 0 or negative open nothing, and even valid ids open a profile only
        // in tagging mode.
        if (tag.getUserId() > 0L && this.fragment.isTaggingMode()) {
            this.fragment.photoActionHelper.launchUri("fb://profile/" + tag.getUserId());
        }
    }

    @Override
    public void onTagRemoved(Tag tag) {
        this.fragment.photoController.removeTag(this.fragment.getConsumptionPhoto().getId(), tag);
    }

    @Override
    public void onFaceBoxClicked(FaceBox faceBox) {
        // Unlike the point-tag paths, this passes true and skips both the tagging-mode check and
        // the canAddTags check.
        this.fragment.taggingInterfaceController.beginTagging(this.fragment.getConsumptionPhoto(), faceBox, true);
        this.fragment.eventBus.post(new ConsumptionPhotoEvents$PostpostBadgeHideEvent(this.fragment.eventSourceId));
    }

    @Override
    public void onInteractionStarted() {
        // The chrome stays hidden for the whole gesture and is shown unconditionally at its end,
        // so chrome that a tap turned off reappears after a pinch.
        this.fragment.chromeController.hide();
        if (this.fragment.secondaryChromeController != null) {
            this.fragment.secondaryChromeController.hide();
        }
    }

    @Override
    public void onInteractionEnded() {
        this.fragment.chromeController.show();
        if (this.fragment.secondaryChromeController != null) {
            this.fragment.secondaryChromeController.show();
        }
    }
}
