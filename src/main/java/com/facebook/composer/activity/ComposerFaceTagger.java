package com.facebook.composer.activity;

import android.content.Context;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.facerec.model.FaceRecImageData;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggablePhoto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Puts the tags that face recognition found on a photo onto the composer's copies of that photo:
 * each person is tagged once per photo.
 */
class ComposerFaceTagger {

  /** Adds the found tags to every attached photo with the recognized photo's id. */
  void applyFaceTags(Context context, FaceRecImageData faceRecImageData,
      List<ComposerAttachment> photoAttachments) {
    for (ComposerAttachment attachment : photoAttachments) {
      MediaItem item = attachment.getMediaItem();
      if (item instanceof PhotoItem) {
        addTags(faceRecImageData, (PhotoItem) item);
      }
    }
  }

  /** Adds the suggested tags to the composer's media items with the recognized photo's id. */
  void applySuggestions(Context context, FaceRecImageData faceRecImageData,
      List<MediaItem> mediaItems) {
    for (MediaItem item : mediaItems) {
      if (item instanceof PhotoItem) {
        addTags(faceRecImageData, (PhotoItem) item);
      }
    }
  }

  private static void addTags(FaceRecImageData faceRecImageData, PhotoItem photoItem) {
    if (photoItem.getId() != faceRecImageData.getId()
        || !(photoItem.getPhoto() instanceof TaggablePhoto)) {
      return;
    }
    TaggablePhoto photo = (TaggablePhoto) photoItem.getPhoto();
    List<Tag> tags = photo.getTags() == null ? new ArrayList<Tag>() : new ArrayList<>(photo.getTags());
    Set<Long> taggedUserIds = new HashSet<>();
    for (Tag tag : tags) {
      if (!tag.isText()) {
        taggedUserIds.add(tag.getUserId());
      }
    }
    for (Tag tag : faceRecImageData.getAddedTags()) {
      if (tag.isText() || taggedUserIds.add(tag.getUserId())) {
        tags.add(tag);
      }
    }
    photo.setTags(tags);
  }
}
