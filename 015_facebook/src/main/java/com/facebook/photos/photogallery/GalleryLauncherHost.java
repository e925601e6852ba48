package com.facebook.photos.photogallery;

/**
 * Implemented by whatever owns a GalleryLauncher so that other code can reach it.
 */
public interface GalleryLauncherHost {
    GalleryLauncher getGalleryLauncher();
}
