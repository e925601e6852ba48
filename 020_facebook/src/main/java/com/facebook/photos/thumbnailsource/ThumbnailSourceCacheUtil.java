/*
 * Builds the image cache keys that ThumbnailSource uses: one size-independent key for non-photo
 * items, and sized keys for photos in the grid and in the composer. Each call makes a new key
 * object.
 */
package com.facebook.photos.thumbnailsource;

import android.net.Uri;

import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.cache.ImageCacheKey;

import javax.inject.Inject;

/**
 * Thumbnail cache utility.
 */
public class ThumbnailSourceCacheUtil {
  private static ThumbnailSourceCacheUtil createInstance(InjectorLike injector) {
    return new ThumbnailSourceCacheUtil();
  }

  public static ThumbnailSourceCacheUtil getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ThumbnailSourceCacheUtil() {
  }

  /**
   * Used for every non-photo type, with the same opaque options whatever size was asked for.
   */
  public ImageCacheKey getCacheKey(Uri uri) {
    return new ImageCacheKey(uri, ImageCacheKey.opaqueOptions, "GridImageThumbnails");
  }

  /**
   * The target size is used for both width and height. cacheInfoKey, which callers pass as the
   * photo orientation, goes into the suffix, so the same URI at another orientation or size gets a
   * separate key.
   */
  public ImageCacheKey getGridCacheKey(int cacheInfoKey, Uri uri, int targetSize) {
    return new ImageCacheKey(
        uri,
        ImageCacheKey.Options.newBuilder().setAutoSize(true).setSize(targetSize, targetSize).build(),
        StringLocaleUtil.format(":%d:%s", cacheInfoKey, "GridImageThumbnails"));
  }

  public ImageCacheKey getComposerCacheKey(int cacheInfoKey, Uri uri, int width, int height) {
    return new ImageCacheKey(
        uri,
        ImageCacheKey.Options.newBuilder().setAutoSize(true).setSize(width, height).build(),
        StringLocaleUtil.format(":%d:%s", cacheInfoKey, "ComposerImageThumbnails"));
  }
}
