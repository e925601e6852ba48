package com.facebook.photos.upload.protocol;

/**
 * A sent photo to make a profile's cover, and the point of it that stays in view (fractions of
 * the width and height).
 */
public class PublishCoverPhotoMethod$Params {
  public final long targetId;
  public final String photoId;
  public final float focusX;
  public final float focusY;

  public PublishCoverPhotoMethod$Params(long targetId, String photoId, float focusX, float focusY) {
    this.targetId = targetId;
    this.photoId = photoId;
    this.focusX = focusX;
    this.focusY = focusY;
  }
}
