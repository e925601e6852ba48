package com.facebook.photos.tagging;

import android.content.Context;
import android.graphics.PointF;

import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.facerec.manager.FaceBoxPrioritizer;
import com.facebook.facerec.model.FaceRecImageData;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.base.analytics.PreFilledTagLogger;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.photos.LocalPhoto;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.PrefilledTaggingActivator;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.facebook.photos.base.tagging.compat.FacebookPhotoTag;
import com.facebook.photos.data.method.FetchDefaultTagSuggestions;
import com.facebook.photos.data.method.FetchDefaultTagSuggestions$DefaultTagSuggestionsCallback;
import com.facebook.photos.tagging.local.LocalPhotoMetaDataStore;
import com.facebook.photos.tagging.local.TagStore;
import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Provides functionality to perform PreFilledTagging related operations on the photo hires level.
 */
public class AutoTaggingHelper implements PrefilledTaggingActivator {

  private PreFilledTagQEManager qeManager;
  private Lazy<FaceBoxPrioritizer> faceBoxPrioritizer;
  private final TagStore tagStore;
  private final PreFilledTagLogger tagLogger;
  private LocalPhotoMetaDataStore localPhotoMetaDataStore;
  private final Lazy<FetchDefaultTagSuggestions> fetchDefaultTagSuggestions;

  private static AutoTaggingHelper createInstance(InjectorLike injector) {
    return new AutoTaggingHelper(
        PreFilledTagQEManager.getInstance(injector),
        FaceBoxPrioritizer.getLazy(injector),
        TagStore.getInstance(injector),
        PreFilledTagLogger.getInstance(injector),
        LocalPhotoMetaDataStore.getInstance(injector),
        injector.getLazy(FetchDefaultTagSuggestions.class));
  }

  /**
   * Each call builds a new helper; no instance is kept or reused here.
   */
  public static AutoTaggingHelper getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public AutoTaggingHelper(
      PreFilledTagQEManager qeManager,
      Lazy<FaceBoxPrioritizer> faceBoxPrioritizer,
      TagStore tagStore,
      PreFilledTagLogger tagLogger,
      LocalPhotoMetaDataStore localPhotoMetaDataStore,
      Lazy<FetchDefaultTagSuggestions> fetchDefaultTagSuggestions) {
    this.qeManager = qeManager;
    this.faceBoxPrioritizer = faceBoxPrioritizer;
    this.tagStore = tagStore;
    this.tagLogger = tagLogger;
    this.localPhotoMetaDataStore = localPhotoMetaDataStore;
    this.fetchDefaultTagSuggestions = fetchDefaultTagSuggestions;
  }

  /**
   * Prioritize faceboxes among local photos.
   */
  public void prioritizeFaceBoxes() {
    if (qeManager.isEnabled()) {
      faceBoxPrioritizer.get().prioritize();
    }
  }

  /**
   * Fetches the default tag suggestions for the prioritizer while it has none. The callback stores
   * them later, so a call made before it fires fetches again.
   */
  public void loadDefaultSuggestions() {
    if (qeManager.isEnabled() && !faceBoxPrioritizer.get().hasDefaultSuggestions()) {
      fetchDefaultTagSuggestions.get().fetch(
          new FetchDefaultTagSuggestions$DefaultTagSuggestionsCallback() {
            @Override
            public void onDefaultTagSuggestionsFetched(List<TaggingProfile> tags) {
              faceBoxPrioritizer.get().setDefaultSuggestions(tags);
            }
          });
    }
  }

  /**
   * Marks the photo as eligible for auto tagging once every one of its face boxes is tagged.
   */
  public void autoTagUntaggedFaces(Context context, PhotoItem photo) {
    // The checks short-circuit, so a null item, a non-taggable photo or one without face boxes
    // leaves the photo unmarked.
    if (qeManager.isEnabled() && photo != null && photo.getPhoto() != null &&
        photo.getPhoto() instanceof TaggablePhoto &&
        ((TaggablePhoto) photo.getPhoto()).hasFaceBoxes()) {
      for (FaceBox faceBox : ((TaggablePhoto) photo.getPhoto()).getFaceBoxes()) {
        // One untagged box ends the call with no change to the photo.
        if (!faceBox.isTagged()) {
          return;
        }
      }
      // Reached only when every face box is tagged, and it still marks only a LocalPhoto, so other
      // taggable photos are left as they are.
      autoTagLocalPhoto(context, photo);
    }
  }

  /**
   * Returns true if the photo is a local photo that has not yet been marked as eligible for
   * auto tagging.
   */
  public boolean isAutoTagPending(PhotoItem localPhoto) {
    return qeManager.isEnabled() && localPhoto != null && localPhoto.getPhoto() != null &&
        localPhoto.getPhoto() instanceof LocalPhoto &&
        !((LocalPhoto)localPhoto.getPhoto()).isAutoTagEligible();
  }

  /**
   * Sets autoTag as eligible for the photo.
   */
  public void autoTagLocalPhoto(Context context, PhotoItem localPhoto) {
    if (qeManager.isEnabled() && localPhoto != null && localPhoto.getPhoto() != null &&
        localPhoto.getPhoto() instanceof LocalPhoto) {
      LocalPhoto photo = (LocalPhoto) localPhoto.getPhoto();
      // A photo that is already eligible is skipped, so the store is written at most once per
      // photo.
      if (!photo.isAutoTagEligible()) {
        // The in-memory flag is set as well as the stored state, so isAutoTagPending returns false
        // right away.
        photo.setAutoTagEligible(true);
        localPhotoMetaDataStore.setAutoTagState(context, localPhoto, true);
      }
    }
  }

  public static void addTagToPhoto(Tag tag, PhotoItem photoHires) {
    PointF pos = tag.getTarget().getPosition();
    // Positions are scaled by 100, so a position of 0.25 becomes 25.0.
    FacebookPhotoTag facebookTag =
        new FacebookPhotoTag("", tag.getUserId(), 100*pos.x, 100*pos.y, 0,
            tag.getName().getDisplayName(), tag.getTarget().getRect(), tag.getType(),
            tag.isConfirmed());
    photoHires.getTagSet().addTag(facebookTag);
  }

  /**
   * Stores the tags collected in the faceRecImageData for the provided photo and adds them to
   * the photo.
   * The changeset is propagated to associated photoitems that have the same id.
   */
  public void applyFaceRecResults(Context context,
      FaceRecImageData faceRecImageData,
      @Nullable List<PhotoItem> associatedPhotoItemsForRecResults) {
    PhotoItem photoHires = faceRecImageData.getPhotoItem();

    if (photoHires != null) {
      List<Tag> faceboxTagRelationships = faceRecImageData.getAddedTags();
      // Each tag goes to the tag store first and then into the photo's tag list.
      for (Tag tag : faceboxTagRelationships) {
        tagStore.addTag(context, photoHires, tag);
        addTagToPhoto(tag, photoHires);
      }

      // This check also runs when no tags were added.
      autoTagUntaggedFaces(context, photoHires);

      // A null list skips only the propagation, because photoHires is already updated.
      if (associatedPhotoItemsForRecResults == null) {
        return;
      }

      // Now update other photos its photohireLevel and facebox level with the current tags
      for (PhotoItem photoItem : associatedPhotoItemsForRecResults) {
        // Items match by id, and the reference check skips photoHires itself. A matching item must
        // hold a TaggablePhoto or the casts below throw.
        if (photoHires.getId() == photoItem.getId() && photoHires != photoItem) {
          photoItem.setTagSet(photoHires.getTagSet());
          ((TaggablePhoto)photoItem.getPhoto()).setTags(
              ((TaggablePhoto)(photoHires.getPhoto())).getTags());
          // XXX: Need deep copy to do this correctly
          ((TaggablePhoto)photoItem.getPhoto()).setFaceBoxes(
              ((TaggablePhoto)photoHires.getPhoto()).getFaceBoxes());
        }
      }
    }
  }

  @Override
  public void activate(String logMessage) {
    // Face boxes are prioritized only when the experiment is enabled, but the message is logged
    // either way.
    prioritizeFaceBoxes();
    tagLogger.log(logMessage);
  }

  @Override
  public boolean isEnabled() {
    return qeManager.isEnabled();
  }
}
