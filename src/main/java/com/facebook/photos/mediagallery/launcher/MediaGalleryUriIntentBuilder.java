package com.facebook.photos.mediagallery.launcher;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link of a media set (its token the "mediaset_token" extra), shown in the media gallery.
 */
@Singleton
public class MediaGalleryUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public MediaGalleryUriIntentBuilder() {
    registerUri(
        FBLinks.build("mediaset/{mediaset_token}"),
        FragmentChromeActivity.class,
        FragmentConstants.mediaGalleryFragmentType);
  }

  public static MediaGalleryUriIntentBuilder createInstance(InjectorLike injector) {
    return new MediaGalleryUriIntentBuilder();
  }
}
