package com.facebook.composer.activity;

import android.content.Context;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.facerec.model.FaceRecImageData;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.tagging.local.TagStore;

import java.util.List;

/**
 * Puts the tags that face recognition found on a photo onto the composer's copies of that photo.
 */
class ComposerFaceTagger {
  private final TagStore tagStore;

  ComposerFaceTagger(TagStore tagStore) {
    this.tagStore = tagStore;
  }

  /** Adds the found tags to every attached photo with the recognized photo's id. */
  void applyFaceTags(Context context, FaceRecImageData faceRecImageData,
      List<ComposerAttachment> photoAttachments) {
    for (ComposerAttachment attachment : photoAttachments) {
      MediaItem item = attachment.getMediaItem();
      if (item instanceof PhotoItem) {
        addTags(context, faceRecImageData, (PhotoItem) item);
      }
    }
  }

  /** Adds the suggested tags to the composer's media items with the recognized photo's id. */
  void applySuggestions(Context context, FaceRecImageData faceRecImageData,
      List<MediaItem> mediaItems) {
    for (MediaItem item : mediaItems) {
      if (item instanceof PhotoItem) {
        addTags(context, faceRecImageData, (PhotoItem) item);
      }
    }
  }

  private void addTags(Context context, FaceRecImageData faceRecImageData, PhotoItem photoItem) {
    if (photoItem.getId() != faceRecImageData.getId()) {
      return;
    }
    for (Tag tag : faceRecImageData.getAddedTags()) {
      tagStore.addTag(context, photoItem, tag);
    }
  }
}
