/*
 * Applies the tags recognized for one photo. Each added tag is saved to the tag store and appended
 * to the item's photo tags, and untagged faces are then auto-tagged. Finally, the tag set, tags
 * and face boxes are copied onto any duplicate items that share the photo's id.
 */
package com.facebook.photos.tagging;

import android.content.Context;

import com.facebook.facerec.model.FaceRecImageData;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.facebook.photos.tagging.local.TagStore;

import java.util.List;

import javax.annotation.Nullable;

public class AutoTaggingController {
  public static void propagateTags(
      AutoTaggingHelper autoPrefillHelper,
      Context context,
      FaceRecImageData faceRecImageData,
      @Nullable List<PhotoItem> dupePhotoItems,
      TagStore tagStore) {
    // Migrate tags/face boxes to dupes
    final PhotoItem photoItem = faceRecImageData.getPhotoItem();
    // Without a photo item nothing happens, not even the store writes.
    if (photoItem != null) {
      for (Tag tag : faceRecImageData.getAddedTags()) {
        tagStore.addTag(context, photoItem, tag);
        AutoTaggingHelper.addTagToPhoto(tag, photoItem);
      }
      autoPrefillHelper.autoTagUntaggedFaces(context, photoItem);
      if (dupePhotoItems == null) {
        return;
      }
      for (PhotoItem duplicate : dupePhotoItems) {
        // The reference check skips the item itself when it also appears in the duplicate list.
        if (photoItem.getId() == duplicate.getId() && photoItem != duplicate) {
          duplicate.setTagSet(photoItem.getTagSet());
          TaggablePhoto dupePhoto = (TaggablePhoto)duplicate.getPhoto();
          TaggablePhoto origPhoto = (TaggablePhoto) photoItem.getPhoto();
          dupePhoto.setTags(origPhoto.getTags());
          dupePhoto.setFaceBoxes(origPhoto.getFaceBoxes());
        }
      }
    }
  }
}
