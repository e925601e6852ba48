/*
 * Injection provider that builds a new MediaGalleryLauncherParamsFactory on each call, separate
 * from the shared instance kept by getInstance.
 */
package com.facebook.photos.mediagallery.launcher;

import com.facebook.inject.AbstractProvider;

public final class MediaGalleryLauncherParamsFactoryAutoProvider extends AbstractProvider<MediaGalleryLauncherParamsFactory> {
  @Override
  public Object provide() {
    return create();
  }

  public MediaGalleryLauncherParamsFactory create() {
    return new MediaGalleryLauncherParamsFactory();
  }
}
