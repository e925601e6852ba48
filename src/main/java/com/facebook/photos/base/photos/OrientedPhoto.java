package com.facebook.photos.base.photos;

/**
 * A photo stored turned by a multiple of 90 degrees, to be shown turned back.
 */
public interface OrientedPhoto {
  /** Degrees clockwise the photo is to be turned to be shown upright. */
  int getRotation();
}
