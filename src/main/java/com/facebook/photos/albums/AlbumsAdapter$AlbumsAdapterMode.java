package com.facebook.photos.albums;

/**
 * Whether the albums list offers each album's options (rename, delete) or only shows them.
 */
public enum AlbumsAdapter$AlbumsAdapterMode {
  ENABLE_OPTIONS,
  DISABLE_OPTIONS
}
