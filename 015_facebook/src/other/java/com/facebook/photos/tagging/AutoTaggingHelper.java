/*
 * Holds shared logic gated by the prefilled-tag experiment: refreshing the face box prioritizer,
 * fetching default tag suggestions into it once, marking a local photo auto-tagged when all its
 * face boxes are processed, and converting a recognized tag into a photo tag. The instance methods
 * do nothing when the experiment is disabled.
 */
package com.facebook.photos.tagging;

import android.content.Context;
import android.graphics.PointF;

import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.facerec.manager.FaceBoxPrioritizer;
import com.facebook.inject.Lazy;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.photos.LocalPhoto;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.facebook.photos.base.tagging.compat.FacebookPhotoTag;
import com.facebook.photos.data.method.FetchDefaultTagSuggestions;
import com.facebook.photos.data.method.FetchDefaultTagSuggestions$DefaultTagSuggestionsCallback;
import com.facebook.photos.tagging.local.LocalPhotoMetaDataStore;
import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

import javax.inject.Inject;

/**
 * Class with sharable logic for auto suggesting tags for photos
 */
public class AutoTaggingHelper {

  private PreFilledTagQEManager preFilledTagQEManager;
  /**
   * Package-private, and lazy so the prioritizer is resolved only when a gated method first needs
   * it.
   */
  Lazy<FaceBoxPrioritizer> faceBoxPrioritizer;
  private Lazy<FetchDefaultTagSuggestions> fetchDefaultTagSuggestions;
  private LocalPhotoMetaDataStore photoMetaDataStore;

  @Inject
  public AutoTaggingHelper(
    PreFilledTagQEManager preFilledTagQEManager,
    Lazy<FaceBoxPrioritizer> faceBoxPrioritizer,
    Lazy<FetchDefaultTagSuggestions> fetchDefaultTagSuggestions,
    LocalPhotoMetaDataStore photoMetaDataStore) {
    this.preFilledTagQEManager = preFilledTagQEManager;
    this.faceBoxPrioritizer = faceBoxPrioritizer;
    this.fetchDefaultTagSuggestions = fetchDefaultTagSuggestions;
    this.photoMetaDataStore = photoMetaDataStore;
  }

  public void refreshPrioritizer() {
    if (preFilledTagQEManager.isEnabled()) {
      faceBoxPrioritizer.get().refresh();
    }
  }

  public void loadDefaultSuggestions() {
    // Fetches only if the prioritizer has no defaults yet; the callback stores the fetched
    // profiles on the same prioritizer.
    if (preFilledTagQEManager.isEnabled() && ! faceBoxPrioritizer.get().hasDefaultSuggestions()) {
      fetchDefaultTagSuggestions.get().fetch(
          new FetchDefaultTagSuggestions$DefaultTagSuggestionsCallback() {
            @Override
            public void onSuggestionsFetched(List<TaggingProfile> tags) {
              faceBoxPrioritizer.get().setDefaultSuggestions(tags);
            }
          });
    }
  }

  public void onFacesDetected(Context context, PhotoItem photoItem) {
    // Returns without marking for a missing or untaggable photo, or for one with no non-empty face
    // boxes.
    if (!preFilledTagQEManager.isEnabled() || photoItem == null || photoItem.getPhoto() == null
      || !(photoItem.getPhoto() instanceof TaggablePhoto)
      || !((TaggablePhoto)photoItem.getPhoto()).hasNonEmptyFaceBoxes()) {
      return;
    }
    // Only mark the photo once every face box has been processed
    for (FaceBox fb : ((TaggablePhoto)photoItem.getPhoto()).getFaceBoxes()) {
      // A single unprocessed box is enough to defer marking to a later call.
      if (!fb.isProcessed()) {
        return;
      }
    }
    markAutoTagged(context, photoItem);
  }

  public void markAutoTagged(Context context, PhotoItem photoItem) {
    if (preFilledTagQEManager.isEnabled() && photoItem != null && photoItem.getPhoto() != null
      && photoItem.getPhoto() instanceof LocalPhoto) {
      LocalPhoto localPhoto = (LocalPhoto)photoItem.getPhoto();
      // The flag check keeps repeat calls from writing to the metadata store again; the in-memory
      // flag and the stored one are set together.
      if (! localPhoto.isAutoTagged()) {
        localPhoto.setAutoTagged(true);
        photoMetaDataStore.setAutoTagged(context, photoItem, true);
      }
    }
  }

  public static void addTagToPhoto(Tag t, PhotoItem photoItem) {
    // The target position is scaled by 100 for the photo tag, so a position of (0.25, 0.5) becomes
    // (25, 50).
    PointF p = t.getTarget().getPosition();
    final FacebookPhotoTag facebookPhotoTag = new FacebookPhotoTag(
      "",
      t.getUserId(),
      p.x * 100.0f,
      p.y * 100.0f,
      0,
      t.getName().getDisplayName(),
      t.getTarget().getBounds(),
      t.getType(),
      t.isConfirmed());
    facebookPhotoTag.setFirstName(t.getName().getFirstName());

    // Appends to the item's tag list without checking for an existing tag for the same user.
    photoItem.getPhotoTags().add(facebookPhotoTag);
  }
}
