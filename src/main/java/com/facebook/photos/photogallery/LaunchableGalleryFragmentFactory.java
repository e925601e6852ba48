package com.facebook.photos.photogallery;

/**
 * Makes the gallery fragment a {@link GalleryLauncher} shows, initialised for one launch.
 */
public interface LaunchableGalleryFragmentFactory {
  LaunchableGalleryFragment create(LaunchableGalleryFactoryConfig config);
}
