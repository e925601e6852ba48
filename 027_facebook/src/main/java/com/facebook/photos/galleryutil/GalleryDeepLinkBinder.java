package com.facebook.photos.galleryutil;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;

import javax.annotation.Nullable;

/**
 * Base class for gallery deep link binders, which render a view that links to the deep link of
 * the shown media.
 */
public abstract class GalleryDeepLinkBinder {

  /**
   * Takes in the media's deep link and sets up the link view for it.
   * @return whether or not the deep link was handled.
   */
  public abstract boolean bindDeepLink(
      PhotosMetadataGraphQLInterfaces$MediaMetadata deepLink,
      MediaGalleryDeepLinkViewGroup linkView,
      Fragment fragment,
      @Nullable GalleryDeepLinkBinder$DeepLinkBinderConfig config);

  /**
   * Lets the binder handle an activity result and returns whether or not it was handled.
   */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    // Not handled by default.
    return false;
  }
}
