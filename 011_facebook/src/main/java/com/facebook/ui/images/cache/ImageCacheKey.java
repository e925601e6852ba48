package com.facebook.ui.images.cache;

import android.net.Uri;
import android.support.v4.util.LruCache;

import com.facebook.common.util.FacebookUriUtil;
import com.facebook.ui.media.cache.MediaCacheKey;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * This is a map key that specifies how an image should be decoded and resized.
 *
 * It allows images to be cached by scaled size while also allowing to refer to
 * the cached image by its original uri only.
 */
public class ImageCacheKey extends MediaCacheKey {

  /**
   * Auto size stores -2 by -2. The decoder receives these sizes unchanged.
   */
  public static final Options alphaOptions = Options.newBuilder()
      .setAutoSize(true)
      .build();

  public static final Options thumbnailOptions = Options.newBuilder()
      .setSize(64, 64)
      .build();

  /**
   * Stores -1 by -1, the same as a fresh builder. This makes it equal to a default-built Options.
   */
  public static final Options opaqueOptions = Options.newBuilder()
      .setAutoSize(false)
      .build();

  public static enum ImageType {
    BITMAP,
    ANIMATED
  }

  @Immutable
  public static class ImageUriDedupKey {
    private final Uri uri;

    @SuppressWarnings("unused")
    final ImageCacheKey owner;

    public ImageUriDedupKey(ImageCacheKey owner, Uri uri) {
      this.owner = owner;
      // On a miss the uri is normalized and remembered. A later key built from the same raw uri
      // then reuses the stored result.
      Uri normalized = lookupNormalizedUri(uri);
      if (normalized == null) {
        normalized = FacebookUriUtil.normalizeUri(uri);
        cacheNormalizedUri(uri, normalized);
      }
      this.uri = normalized;
    }

    /**
     * Hash and equality depend only on the normalized uri and ignore the owner. Keys that differ
     * in options, type or suffix therefore share one dedup key for the same image.
     */
    @Override
    public int hashCode() {
      return uri.hashCode();
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof ImageUriDedupKey) {
        ImageUriDedupKey dedupKey = (ImageUriDedupKey) o;
        return uri.equals(dedupKey.uri);
      }
      return false;
    }

    public Uri getUri() {
      return uri;
    }

    @Override
    public String toString() {
      return getClass().getSimpleName() + ":" + uri;
    }
  }

  /**
   * Maps a raw uri to its normalized form so that repeated keys for the same raw uri skip
   * normalization. Holds at most 100 entries, and the least recently used entry is evicted first.
   */
  private static final LruCache<Uri, Uri> normalizedUriCache = new LruCache<Uri, Uri>(100);

  @Nullable
  static Uri lookupNormalizedUri(Uri uri) {
    return normalizedUriCache.get(uri);
  }

  static void cacheNormalizedUri(Uri uri, Uri normalized) {
    normalizedUriCache.put(uri, normalized);
  }

  @Immutable
  public static class Options {

    /**
     * The method used to downscale the image.
     */
    public static enum DownscalingMethod {
      /**
       * Downscales by a power of two.
       */
      MemoryUsagePowerOfTwo,
      /**
       * Downscales by the smaller of the two ratios (not a power of two), so the image fits
       * within the size.
       */
      MinScaleNonPowerOfTwo,
      /**
       * Downscales by the larger of the two ratios (not a power of two), so the image covers the
       * size.
       */
      MaxScaleNonPowerOfTwo
    }

    public static final DownscalingMethod defaultDownscalingMethod =
        DownscalingMethod.MemoryUsagePowerOfTwo;

    public final int width;
    public final int height;

    public final DownscalingMethod downscalingMethod;

    public final boolean applyOrientation;

    /**
     * The colour filled under the transparent parts of a decoded bitmap; 0 fills nothing.
     */
    public final int backgroundColor;

    public Options(OptionsBuilder builder) {
      // A null downscaling method is rejected here, which lets hashCode call ordinal() without a
      // null check.
      Preconditions.checkNotNull(builder.getDownscalingMethod());

      this.width = builder.getWidth();
      this.height = builder.getHeight();
      this.downscalingMethod = builder.getDownscalingMethod();
      this.applyOrientation = builder.getApplyOrientation();
      this.backgroundColor = builder.getBackgroundColor();
    }

    public static OptionsBuilder newBuilder() {
      return new OptionsBuilder();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      Options options = (Options)o;
      if (height != options.height) return false;
      if (width != options.width) { return false; }
      if (downscalingMethod != options.downscalingMethod) { return false; }
      if (applyOrientation != options.applyOrientation) { return false; }
      if (backgroundColor != options.backgroundColor) { return false; }
      return true;
    }

    @Override
    public int hashCode() {
      // For 64x64, ordinal 0 and orientation applied: 64, then 31*64+64=2048, then
      // 17*2048+0=34816, then 13*34816+1=452609; with no background colour, 31*452609+0=14030879.
      int result = width;
      result = 31 * result + height;
      result = 17 * result + downscalingMethod.ordinal();
      result = 13 * result + (applyOrientation ? 1 : 0);
      result = 31 * result + backgroundColor;
      return result;
    }
  }

  /**
   * This is a builder for building up {@code ImageCacheKey.Options}.
   * It is not thread-safe at all and should therefore be used by one thread
   * only.
   */
  @NotThreadSafe
  public static class OptionsBuilder {

    /**
     * -1 is the same value setAutoSize(false) writes.
     */
    private int width = -1;
    private int height = -1;

    private Options.DownscalingMethod downscalingMethod = Options.defaultDownscalingMethod;

    private boolean applyOrientation = true;

    private int backgroundColor = 0;

    OptionsBuilder() {
    }

    public int getWidth() {
      return width;
    }

    public int getHeight() {
      return height;
    }

    public Options.DownscalingMethod getDownscalingMethod() {
      return downscalingMethod;
    }

    public boolean getApplyOrientation() {
      return applyOrientation;
    }

    public int getBackgroundColor() {
      return backgroundColor;
    }

    public OptionsBuilder setAutoSize(boolean auto) {
      return auto ? setSize(-2, -2) : setSize(-1, -1);
    }

    public OptionsBuilder setSize(int width, int height) {
      this.width = width;
      this.height = height;
      return this;
    }

    public OptionsBuilder setDownscalingMethod(Options.DownscalingMethod downscalingMethod) {
      this.downscalingMethod = downscalingMethod;
      return this;
    }

    public OptionsBuilder setApplyOrientation(boolean applyOrientation) {
      this.applyOrientation = applyOrientation;
      return this;
    }

    public OptionsBuilder setBackgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    public Options build() {
      return new Options(this);
    }
  }

  /**
   * The deduplication key built from the image uri.
   */
  private final ImageUriDedupKey dedupKey;

  /**
   * The uri of the image being cached.
   */
  private final Uri uri;

  /**
   * The type of the image being cached.
   */
  private final ImageType imageType;

  /**
   * The decoding options to use when loading the image into memory.
   */
  private final Options options;

  /**
   * An optional suffix to append to the cache key.
   */
  private final String suffix;

  /**
   * the composed cache key.
   */
  private volatile String cachedKey;

  /**
   * Uses opaqueOptions, the BITMAP type and no suffix.
   */
  public ImageCacheKey(Uri uri) {
    this(uri, opaqueOptions);
  }

  public ImageCacheKey(Uri uri, Options options) {
    this(uri, ImageType.BITMAP, options, null);
  }

  public ImageCacheKey(Uri uri, Options options, String suffix) {
    this(uri, ImageType.BITMAP, options, suffix);
  }

  public ImageCacheKey(Uri uri, ImageType imageType, Options options) {
    this(uri, imageType, options, null);
  }

  public ImageCacheKey(Uri uri, ImageType imageType, Options options, String suffix) {
    // The uri and options must be non-null; the suffix may be null.
    Preconditions.checkNotNull(uri);
    Preconditions.checkNotNull(options);

    this.uri = uri;
    this.dedupKey = new ImageUriDedupKey(this, uri);
    this.imageType = imageType;
    this.options = options;
    this.suffix = suffix;
  }

  public ImageUriDedupKey getDedupKey() {
    return dedupKey;
  }

  public ImageType getImageType() {
    return imageType;
  }

  public Options getOptions() {
    return options;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public String getCacheKey() {
    // Both threads may build the string at once, but they produce the same value, so the race only
    // repeats work. A null suffix ends the key in "____null". Options and image type are not part
    // of this string, so keys that differ only in those return the same text.
    if (cachedKey == null) {
      cachedKey = dedupKey.getUri() + "____" + suffix;
    }
    return cachedKey;
  }

  @Override
  public boolean equals(Object o) {
    boolean result = false;

    if (o instanceof ImageCacheKey) {
      ImageCacheKey other = (ImageCacheKey) o;
      // Compares the normalized uri rather than the raw one. Two raw uris that normalize alike
      // make equal keys, while getUri still returns each key's own raw uri.
      result = Objects.equal(dedupKey, other.dedupKey)
          && Objects.equal(imageType, other.imageType)
          && Objects.equal(suffix, other.suffix)
          && Objects.equal(options, other.options);
    }

    return result;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(dedupKey, options, suffix, imageType);
  }
}
