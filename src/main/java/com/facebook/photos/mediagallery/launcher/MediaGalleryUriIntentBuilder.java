package com.facebook.photos.mediagallery.launcher;

import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link of a media set (its token the "mediaset_token" extra), shown in the media gallery. The
 * media gallery has a fragment type but no screen in this program, so the link is not mapped.
 */
@Singleton
public class MediaGalleryUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public MediaGalleryUriIntentBuilder() {}

  public static MediaGalleryUriIntentBuilder createInstance(InjectorLike injector) {
    return new MediaGalleryUriIntentBuilder();
  }
}
