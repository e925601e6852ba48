package com.facebook.imagepipeline.request;

/**
 * Which caches an image goes to: most images share the default ones, profile thumbnails have
 * their own.
 */
public enum ImageType {
  DEFAULT,
  PROFILE_THUMBNAIL
}
