/*
 * Routes touch events from a TaggablePhotoView to the gallery fragment that owns it. Taps start
 * tagging at the touched point only while the fragment is in tagging mode. Outside tagging mode, a
 * double tap either toggles the tag and overlay layers or undoes zoom. Tag clicks open a link, tag
 * removals update the photo store and are logged, and face-box clicks start tagging on that box.
 * Every handler reads the fragment's current item at call time, so the photo acted on is whichever
 * page is shown.
 */
package com.facebook.photos.consumptiongallery;

import android.graphics.PointF;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TagPoint;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents$PostpostBadgeHideEvent;
import com.facebook.photos.tagging.ui.TaggablePhotoView;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;

class ConsumptionPhotoGalleryFragment$10 implements TaggablePhotoView.TaggablePhotoViewListener {
    final ConsumptionPhotoGalleryFragment fragment;
    final TaggablePhotoView view;

    ConsumptionPhotoGalleryFragment$10(ConsumptionPhotoGalleryFragment consumptionPhotoGalleryFragment, TaggablePhotoView taggablePhotoView) {
        this.fragment = consumptionPhotoGalleryFragment;
        this.view = taggablePhotoView;
    }

    /**
     * Picks one of three outcomes. In tagging mode, a tap with a photo point on a taggable photo
     * begins tagging there, seeded with the fragment's default suggestions. Otherwise the scale
     * decides: at exactly 1.0 the tag layer and any overlay are toggled, while a zoomed view, for
     * example at scale 2.5, is reset instead.
     */
    public final void onDoubleTap(PointF doubleTapScreenPoint, PointF doubleTapPhotoPoint) {
        ZoomableImageView zoomableImageView = this.view.getZoomableImageView();
        if (this.fragment.isTaggingMode()) {
            if (doubleTapPhotoPoint != null && ((ConsumptionPhoto) this.fragment.getCurrentItem()).canTag()) {
                this.fragment.photoTagger.beginTagging((TaggablePhoto) this.fragment.getCurrentItem(), new TagPoint(doubleTapPhotoPoint, this.fragment.defaultTagSuggestions), false);
            }
        } else if (zoomableImageView.getScale() == 1.0f) {
            this.fragment.tagTouchHelper.toggleVisibility();
            // overlayTouchHelper may be null, so only the tag layer is required here; the same
            // check guards the show and hide handlers below.
            if (this.fragment.overlayTouchHelper != null) {
                this.fragment.overlayTouchHelper.toggleVisibility();
            }
        } else {
            zoomableImageView.resetZoom();
        }
    }

    public final void onSingleTap(PointF singleTapScreenPoint, PointF tapPhotoPoint) {
        if (this.fragment.isTaggingMode() && tapPhotoPoint != null && ((ConsumptionPhoto) this.fragment.getCurrentItem()).canTag()) {
            this.fragment.photoTagger.beginTagging((TaggablePhoto) this.fragment.getCurrentItem(), new TagPoint(tapPhotoPoint, this.fragment.defaultTagSuggestions), false);
        }
    }

    public final void onTagClicked(Tag tagClicked) {
        // Acts only for a positive tagged id in tagging mode. For id 42, a family non-user member
        // opens the mediaset/ft. link ending in 42, and any other profile type opens the profile/
        // link ending in 42; the return keeps the first case from also opening a profile.
        if (tagClicked.getTaggedId() > 0 && this.fragment.isTaggingMode()) {
            if (tagClicked.getProfileType() == TaggingProfile.Type.FAMILY_NONUSER_MEMBER) {
                this.fragment.mediaNavigator.openUrl(FBLinks.build("mediaset/ft.") + String.valueOf(tagClicked.getTaggedId()));
                return;
            }
            this.fragment.mediaNavigator.openUrl(FBLinks.build("profile/") + String.valueOf(tagClicked.getTaggedId()));
        }
    }

    public final void onTagRemoved(Tag tagRemoved) {
        this.fragment.photoStore.removeTag(((ConsumptionPhoto) this.fragment.getCurrentItem()).getId(), tagRemoved);
        this.fragment.tagLogger.logTagRemoved(PhotoLoggingConstants.TagScreen.CONSUMPTION, tagRemoved.getTagType());
    }

    public final void onFaceBoxClicked(FaceBox box) {
        this.fragment.photoTagger.beginTagging((TaggablePhoto) this.fragment.getCurrentItem(), box, true);
        this.fragment.eventBus.post(new ConsumptionPhotoEvents$PostpostBadgeHideEvent(this.fragment.ownerId));
    }

    public final void onRequestShowOverlay() {
        this.fragment.tagTouchHelper.showOverlay();
        if (this.fragment.overlayTouchHelper != null) {
            this.fragment.overlayTouchHelper.showOverlay();
        }
    }

    public final void onRequestHideOverlay() {
        this.fragment.tagTouchHelper.hideOverlay();
        if (this.fragment.overlayTouchHelper != null) {
            this.fragment.overlayTouchHelper.hideOverlay();
        }
    }
}
