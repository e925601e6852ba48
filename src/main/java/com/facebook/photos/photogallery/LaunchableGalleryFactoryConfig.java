package com.facebook.photos.photogallery;

import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;

import javax.annotation.Nullable;

/**
 * What a {@link LaunchableGalleryFragmentFactory} needs to make a gallery fragment: the index of
 * the photo to open on, the launch extra, where the gallery was opened from, and the launch option.
 */
public class LaunchableGalleryFactoryConfig {
  private final int photoIndex;
  @Nullable private final String launchExtra;
  private final PhotoLoggingConstants.FullscreenGallerySource gallerySource;
  private final boolean launchOption;

  public LaunchableGalleryFactoryConfig(
      int photoIndex,
      @Nullable String launchExtra,
      PhotoLoggingConstants.FullscreenGallerySource gallerySource,
      boolean launchOption) {
    this.photoIndex = photoIndex;
    this.launchExtra = launchExtra;
    this.gallerySource = gallerySource;
    this.launchOption = launchOption;
  }

  public int getPhotoIndex() {
    return photoIndex;
  }

  @Nullable
  public String getLaunchExtra() {
    return launchExtra;
  }

  public PhotoLoggingConstants.FullscreenGallerySource getGallerySource() {
    return gallerySource;
  }

  public boolean getLaunchOption() {
    return launchOption;
  }
}
