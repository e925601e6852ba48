package com.facebook.ui.images.fetch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCacheKey;

import javax.annotation.Nullable;

/**
 * The outcome of one image fetch: the key it was fetched for, the image (null when none came)
 * and where it came from.
 */
public class FetchedImage {

  /**
   * Where a fetched image came from.
   */
  public enum Source {
    MEMORY_CACHE,
    CACHE,
    ERROR
  }

  private final ImageCacheKey key;
  @Nullable private final CachedImage image;
  private final Source source;

  private FetchedImage(Builder builder) {
    this.key = builder.key;
    this.image = builder.image;
    this.source = builder.source;
  }

  public static Builder newBuilder(ImageCacheKey key) {
    return new Builder(key);
  }

  public final ImageCacheKey getKey() {
    return key;
  }

  @Nullable
  public final CachedImage getImage() {
    return image;
  }

  public final Source getSource() {
    return source;
  }

  /**
   * Null when the fetch gave no image.
   */
  @Nullable
  public final Drawable getDrawable(Resources resources) {
    return image != null ? image.getDrawable(resources) : null;
  }

  /**
   * Null when the fetch gave no image.
   */
  @Nullable
  public final Bitmap getBitmap() {
    return image != null ? image.getBitmap() : null;
  }

  public static class Builder {
    private final ImageCacheKey key;
    @Nullable private CachedImage image;
    private Source source = Source.ERROR;

    Builder(ImageCacheKey key) {
      this.key = key;
    }

    public final Builder setImage(@Nullable CachedImage image) {
      this.image = image;
      return this;
    }

    public final Builder setSource(Source source) {
      this.source = source;
      return this;
    }

    public final FetchedImage build() {
      return new FetchedImage(this);
    }
  }
}
