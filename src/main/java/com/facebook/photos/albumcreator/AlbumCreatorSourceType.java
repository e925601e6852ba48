package com.facebook.photos.albumcreator;

/**
 * Where the album creator was opened from; it travels to the creator as its name.
 */
public enum AlbumCreatorSourceType {
  /** The upload button of the albums tab. */
  ALBUMSTAB
}
