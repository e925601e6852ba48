package com.facebook.photos.tagging.upload.protocol;

import com.facebook.photos.base.tagging.Tag;

import java.util.List;

/**
 * The tags to add to one photo, known by its fbid.
 */
public class TagUploadParams {
  private final String photoId;
  private final List<Tag> tags;

  public TagUploadParams(String photoId, List<Tag> tags) {
    this.photoId = photoId;
    this.tags = tags;
  }

  public String getPhotoId() {
    return photoId;
  }

  public List<Tag> getTags() {
    return tags;
  }
}
