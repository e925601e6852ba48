package com.facebook.photos.base.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.inject.InjectorLike;
import com.facebook.photos.base.photos.Photo;
import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Gives a photo's image as a drawable when it is already in the image cache's memory, so a gallery
 * can show it at once (for its opening animation, or as the placeholder) instead of fetching it.
 */
public class CachedDrawableProvider {
  private final ImageCache imageCache;
  private final Resources resources;

  @Inject
  public CachedDrawableProvider(ImageCache imageCache, Resources resources) {
    this.imageCache = imageCache;
    this.resources = resources;
  }

  /** Whether the photo's image at either size is in memory. */
  public boolean hasCachedDrawable(Photo photo) {
    return hasCachedDrawable(photo, Photo.PhotoSize.SCREENNAIL)
        || hasCachedDrawable(photo, Photo.PhotoSize.THUMBNAIL);
  }

  public boolean hasCachedDrawable(Photo photo, Photo.PhotoSize size) {
    return getCachedImage(photo, size) != null;
  }

  /** The photo's largest image in memory as a drawable, or null when neither size is there. */
  @Nullable
  public Drawable getCachedDrawable(Photo photo) {
    CachedImage image = getCachedImage(photo, Photo.PhotoSize.SCREENNAIL);
    if (image == null) {
      image = getCachedImage(photo, Photo.PhotoSize.THUMBNAIL);
    }
    return image == null ? null : image.getDrawable(resources);
  }

  /** The image fetched with params as a drawable, when it is in memory; null otherwise. */
  @Nullable
  public Drawable getCachedDrawable(@Nullable FetchImageParams params) {
    CachedImage image = getCachedImage(params);
    return image == null ? null : image.getDrawable(resources);
  }

  @Nullable
  private CachedImage getCachedImage(Photo photo, Photo.PhotoSize size) {
    return getCachedImage(photo.getImageParams(size));
  }

  @Nullable
  private CachedImage getCachedImage(@Nullable FetchImageParams params) {
    if (params == null || !params.hasUri()) {
      return null;
    }
    return imageCache.getFromMemory(params.getCacheKey());
  }

  public static Provider<CachedDrawableProvider> getProvider(final InjectorLike injector) {
    return new Provider<CachedDrawableProvider>() {
      @Override
      public CachedDrawableProvider get() {
        return injector.getInstance(CachedDrawableProvider.class);
      }
    };
  }
}
