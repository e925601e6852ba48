package com.facebook.ui.images.fetch;

import android.net.Uri;

import com.facebook.ui.images.base.MultiSizeImageUris;
import com.facebook.ui.images.base.UrlImageProcessor;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * What to fetch for an image view: the image's uri (and the other sizes it comes in), the cache
 * key options (size, downscaling), the kind of image, and whether it may come from the network
 * or at a lower resolution.
 */
@Immutable
public class FetchImageParams {
  @Nullable private final Uri uri;
  @Nullable private final MultiSizeImageUris multiSizeImageUris;
  @Nullable private final FirstAvailableImageUris firstAvailableUris;
  @Nullable private final ImageCacheKey.Options options;
  private final ImageCacheKey.ImageType imageType;
  private final boolean allowNetworkFetch;
  private final boolean allowLowerResolution;
  private final boolean progressiveRendering;
  private final boolean cacheable;
  @Nullable private final UrlImageProcessor imageProcessor;
  private final boolean isFeedImage;
  private final ImageFetchOption imageFetchOption;

  private FetchImageParams(Builder builder) {
    this.uri = builder.uri;
    this.multiSizeImageUris = builder.multiSizeImageUris;
    this.firstAvailableUris = builder.firstAvailableUris;
    this.options = builder.options;
    this.imageType = builder.imageType;
    this.allowNetworkFetch = builder.allowNetworkFetch;
    this.allowLowerResolution = builder.allowLowerResolution;
    this.progressiveRendering = builder.progressiveRendering;
    this.cacheable = builder.cacheable;
    this.imageProcessor = builder.imageProcessor;
    this.isFeedImage = builder.isFeedImage;
    this.imageFetchOption = builder.imageFetchOption;
  }

  /** Params for the image at the uri (null for none), with default options. */
  public static FetchImageParams fromUri(@Nullable Uri uri) {
    return newBuilder(uri).build();
  }

  /** Params for the image at the uri, downscaled to the given size. */
  public static FetchImageParams fromUriAndSize(@Nullable Uri uri, int width, int height) {
    return newBuilder(uri)
        .setOptions(ImageCacheKey.Options.newBuilder().setSize(width, height).build())
        .build();
  }

  /** Params for the image at the uri given as a string (null or empty for none). */
  public static FetchImageParams fromUriString(@Nullable String uriString) {
    return fromUri(uriString == null || uriString.isEmpty() ? null : Uri.parse(uriString));
  }

  public static Builder newBuilder(@Nullable Uri uri) {
    return new Builder(uri);
  }

  /** A builder for an image any of the uris will do for; the first is its uri. */
  public static Builder newBuilder(FirstAvailableImageUris uris) {
    Builder builder = new Builder(uris.getUris().get(0));
    builder.firstAvailableUris = uris;
    return builder;
  }

  /** A builder for the uri, one of the sizes the image comes in. */
  public static Builder newBuilder(@Nullable Uri uri, @Nullable MultiSizeImageUris uris) {
    return new Builder(uri).setMultiSizeImageUris(uris);
  }

  /** A builder for another uri of the image, keeping every other setting of {@code params}. */
  public static Builder newBuilder(
      @Nullable Uri uri, @Nullable MultiSizeImageUris uris, FetchImageParams params) {
    return new Builder(uri)
        .setMultiSizeImageUris(uris)
        .setOptions(params.options)
        .setImageType(params.imageType)
        .setAllowNetworkFetch(params.allowNetworkFetch)
        .setAllowLowerResolution(params.allowLowerResolution)
        .setProgressiveRendering(params.progressiveRendering)
        .setCacheable(params.cacheable)
        .setImageProcessor(params.imageProcessor)
        .setIsFeedImage(params.isFeedImage)
        .setImageFetchOption(params.imageFetchOption);
  }

  @Nullable
  public Uri getUri() {
    return uri;
  }

  public boolean hasUri() {
    return uri != null;
  }

  @Nullable
  public MultiSizeImageUris getMultiSizeImageUris() {
    return multiSizeImageUris;
  }

  /** Uris any of which will do for the image, in the order to try them; null for none. */
  @Nullable
  public FirstAvailableImageUris getFirstAvailableUris() {
    return firstAvailableUris;
  }

  @Nullable
  public ImageCacheKey.Options getOptions() {
    return options;
  }

  @Nullable
  public ImageCacheKey.Options getCacheKeyOptions() {
    return options;
  }

  public ImageCacheKey.ImageType getImageType() {
    return imageType;
  }

  /** Whether the network may be asked for the image: not when its fetch option says cache only. */
  public boolean isNetworkFetchAllowed() {
    return allowNetworkFetch && imageFetchOption != ImageFetchOption.CACHE_ONLY;
  }

  /** Whether the image is shown in a feed story (the feed's image loader made these params). */
  public boolean isFeedImage() {
    return isFeedImage;
  }

  public ImageFetchOption getImageFetchOption() {
    return imageFetchOption;
  }

  public boolean isLowerResolutionAllowed() {
    return allowLowerResolution;
  }

  /** Whether the fetched image may be kept in the image cache; true unless turned off. */
  public boolean isCacheable() {
    return cacheable;
  }

  public boolean isProgressiveRendering() {
    return progressiveRendering;
  }

  /** The key the image is cached under; a processor's key is appended to it. */
  public ImageCacheKey getCacheKey() {
    return new ImageCacheKey(
        uri,
        imageType,
        options == null ? ImageCacheKey.opaqueOptions : options,
        imageProcessor == null ? null : imageProcessor.getCacheKey());
  }

  public ImageCacheKey getImageCacheKey() {
    return getCacheKey();
  }

  /** Whether both fetch the same image (the same cache key). */
  public boolean matches(@Nullable FetchImageParams other) {
    return other != null && hasUri() && other.hasUri() && getCacheKey().equals(other.getCacheKey());
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof FetchImageParams)) {
      return false;
    }
    FetchImageParams other = (FetchImageParams) o;
    return Objects.equal(uri, other.uri)
        && Objects.equal(multiSizeImageUris, other.multiSizeImageUris)
        && Objects.equal(firstAvailableUris, other.firstAvailableUris)
        && Objects.equal(options, other.options)
        && imageType == other.imageType
        && allowNetworkFetch == other.allowNetworkFetch
        && allowLowerResolution == other.allowLowerResolution
        && progressiveRendering == other.progressiveRendering;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(uri, options, imageType, allowNetworkFetch);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("uri", uri)
        .add("options", options)
        .add("imageType", imageType)
        .toString();
  }

  public static class Builder {
    @Nullable private final Uri uri;
    @Nullable private MultiSizeImageUris multiSizeImageUris;
    @Nullable private FirstAvailableImageUris firstAvailableUris;
    @Nullable private ImageCacheKey.Options options;
    private ImageCacheKey.ImageType imageType = ImageCacheKey.ImageType.BITMAP;
    private boolean allowNetworkFetch = true;
    private boolean allowLowerResolution;
    private boolean progressiveRendering;
    private boolean cacheable = true;
    @Nullable private UrlImageProcessor imageProcessor;
    private boolean isFeedImage;
    private ImageFetchOption imageFetchOption = ImageFetchOption.DEFAULT;

    Builder(@Nullable Uri uri) {
      this.uri = uri;
    }

    public Builder setMultiSizeImageUris(@Nullable MultiSizeImageUris multiSizeImageUris) {
      this.multiSizeImageUris = multiSizeImageUris;
      return this;
    }

    public Builder setOptions(@Nullable ImageCacheKey.Options options) {
      this.options = options;
      return this;
    }

    public Builder setCacheKeyOptions(@Nullable ImageCacheKey.Options options) {
      return setOptions(options);
    }

    public Builder setImageType(ImageCacheKey.ImageType imageType) {
      this.imageType = imageType;
      return this;
    }

    public Builder setAllowNetworkFetch(boolean allowNetworkFetch) {
      this.allowNetworkFetch = allowNetworkFetch;
      return this;
    }

    public Builder setAllowLowerResolution(boolean allowLowerResolution) {
      this.allowLowerResolution = allowLowerResolution;
      return this;
    }

    public Builder setProgressiveRendering(boolean progressiveRendering) {
      this.progressiveRendering = progressiveRendering;
      return this;
    }

    public Builder setCacheable(boolean cacheable) {
      this.cacheable = cacheable;
      return this;
    }

    public Builder setImageProcessor(@Nullable UrlImageProcessor imageProcessor) {
      this.imageProcessor = imageProcessor;
      return this;
    }

    public Builder setIsFeedImage(boolean isFeedImage) {
      this.isFeedImage = isFeedImage;
      return this;
    }

    public Builder setImageFetchOption(ImageFetchOption imageFetchOption) {
      this.imageFetchOption = imageFetchOption == null ? ImageFetchOption.DEFAULT : imageFetchOption;
      return this;
    }

    public FetchImageParams build() {
      return new FetchImageParams(this);
    }
  }
}
