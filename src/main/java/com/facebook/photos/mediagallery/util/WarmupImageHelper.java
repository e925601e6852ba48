package com.facebook.photos.mediagallery.util;

import android.graphics.drawable.Drawable;

import com.facebook.photos.base.util.CachedDrawableProvider;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.annotation.Nullable;

/**
 * Holds the image already shown for the media a gallery opens on (the one tapped), so the gallery
 * can show it while the full image loads.
 */
public class WarmupImageHelper {
  private final String key;
  private final FetchImageParams params;
  private final CachedDrawableProvider cachedDrawableProvider;

  public WarmupImageHelper(
      String key, FetchImageParams params, CachedDrawableProvider cachedDrawableProvider) {
    this.key = key;
    this.params = params;
    this.cachedDrawableProvider = cachedDrawableProvider;
  }

  /**
   * The image shown before for this media, if the media is the one the gallery opened on and the
   * image is still in memory; null otherwise.
   */
  @Nullable
  public Drawable getWarmupDrawable(PhotosMetadataGraphQLInterfaces$MediaMetadata metadata) {
    if (metadata == null || !key.equals(metadata.getId())) {
      return null;
    }
    return cachedDrawableProvider.getCachedDrawable(params);
  }
}
