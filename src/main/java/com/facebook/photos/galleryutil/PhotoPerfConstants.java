package com.facebook.photos.galleryutil;

import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;

/**
 * Names of the performance markers of the photo gallery.
 */
public final class PhotoPerfConstants {
  private PhotoPerfConstants() {
  }

  /**
   * The marker that times opening the full screen gallery from one source, one marker a source:
   * NEWSFEED gives "LoadPhotoGalleryFromNEWSFEED".
   */
  public static String getMarkerName(PhotoLoggingConstants.FullscreenGallerySource source) {
    return "LoadPhotoGalleryFrom" + source.name();
  }
}
