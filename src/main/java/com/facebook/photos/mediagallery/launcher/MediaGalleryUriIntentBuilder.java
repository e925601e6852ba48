package com.facebook.photos.mediagallery.launcher;

import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link of a media set (its token the "mediaset_token" extra), shown in the media gallery. The
 * media gallery screen opens from the launcher's params, which a link doesn't carry, so the link is
 * not mapped.
 */
@Singleton
public class MediaGalleryUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public MediaGalleryUriIntentBuilder() {}

  public static MediaGalleryUriIntentBuilder createInstance(InjectorLike injector) {
    return new MediaGalleryUriIntentBuilder();
  }
}
