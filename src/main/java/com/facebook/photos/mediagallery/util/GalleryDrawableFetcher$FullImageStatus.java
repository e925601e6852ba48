package com.facebook.photos.mediagallery.util;

/**
 * Where the fetch of the full-size image of a gallery item stands.
 */
public enum GalleryDrawableFetcher$FullImageStatus {
  NONE,
  LOADING,
  SUCCEEDED,
  FAILED
}
