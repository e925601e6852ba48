package com.facebook.imagepipeline.image;

/**
 * What the listeners of an image view are told of an image set: its size.
 */
public interface ImageInfo {
  int getWidth();

  int getHeight();
}
