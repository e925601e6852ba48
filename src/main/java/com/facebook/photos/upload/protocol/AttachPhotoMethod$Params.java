package com.facebook.photos.upload.protocol;

/**
 * A sent photo and the post it joins.
 */
public class AttachPhotoMethod$Params {
  public final String photoId;
  public final String postId;

  public AttachPhotoMethod$Params(String photoId, String postId) {
    this.photoId = photoId;
    this.postId = postId;
  }
}
