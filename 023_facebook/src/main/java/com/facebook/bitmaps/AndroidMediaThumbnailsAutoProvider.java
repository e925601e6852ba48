/*
 * Supplies AndroidMediaThumbnails to the injector. provide delegates to the create method, which
 * constructs a new instance with no dependencies.
 */
package com.facebook.bitmaps;

import com.facebook.inject.AbstractProvider;

public final class AndroidMediaThumbnailsAutoProvider extends AbstractProvider<AndroidMediaThumbnails> {

  @Override
  public Object provide() {
    return createAndroidMediaThumbnails();
  }

  public AndroidMediaThumbnails createAndroidMediaThumbnails() {
    return new AndroidMediaThumbnails();
  }
}
