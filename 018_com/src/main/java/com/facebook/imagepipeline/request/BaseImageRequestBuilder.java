/*
 * Collects the settings of one image request through chained setters that each store a field and
 * return this, and leaves buildRequest to subclasses. setSource sorts the URI into a source type
 * and sets the disk cache level from that type. getUriString turns the stored source back into the
 * string that both cache keys are built from. validate throws BuilderException when no source was
 * set, when a resource or asset URI is malformed, or when the request level and the cache levels
 * disagree.
 */
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.bitmaps.ImageResizer;
import com.facebook.cache.CacheKey;
import com.facebook.cache.CacheSelector;
import com.facebook.common.util.FacebookUriUtil;
import com.facebook.common.util.UriUtil;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.CacheType;
import com.facebook.imagepipeline.orchestrator.RequestContext$RequestLevel;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.media.MediaUtils;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.io.File;

import javax.annotation.Nullable;

/**
 * Basic implementation of {@link ImageRequestBuilder}
 */
public abstract class BaseImageRequestBuilder implements ImageRequestBuilder {
  @Nullable File mDestinationFile;
  /**
   * Stays NONE until a setSource call succeeds; validate rejects NONE and getUriString throws for
   * it.
   */
  ImageRequestBuilder$SourceType mSourceType = ImageRequestBuilder$SourceType.NONE;
  /**
   * After a successful setSource, exactly one of mUri and mFile is non-null: local files set only
   * mFile, and every other source type sets only mUri.
   */
  Uri mUri = null;
  File mFile = null;
  AnalyticsTagContext mAnalyticsTagContext = null;
  @VisibleForTesting RequestContext$RequestLevel mRequestLevel = RequestContext$RequestLevel.FULL_FETCH;
  /**
   * All three caches default to NOT_USED; setSource then overwrites the disk level for every
   * source type.
   */
  @VisibleForTesting CacheUseLevel mDiskCacheUseLevel = CacheUseLevel.NOT_USED;
  @VisibleForTesting CacheUseLevel mEncodedMemoryCacheUseLevel = CacheUseLevel.NOT_USED;
  @VisibleForTesting CacheUseLevel mBitmapMemoryCacheUseLevel = CacheUseLevel.NOT_USED;
  @VisibleForTesting boolean mAutoRotateEnabled = false;
  @VisibleForTesting boolean mLocalThumbnailPreviewsEnabled = false;
  /**
   * -1 means no resize was requested; setResizeDimensions accepts only positive values, so -1 can
   * never be set by a caller.
   */
  int mResizeWidth = -1;
  int mResizeHeight = -1;
  ImageResizer.DownscalePolicy mDownscalePolicy = ImageResizer.DownscalePolicy.FOR_CENTER_CROP;
  @VisibleForTesting boolean mShouldDecode = false;
  /**
   * Passed into the bitmap memory cache key, so requests that differ only by mask are cached
   * apart.
   */
  int mMaskRgb = 0xffffff;
  @VisibleForTesting boolean mProgressiveRenderingEnabled = false;
  ImageType mImageType = ImageType.DEFAULT;
  boolean mStreamingEnabled = false;
  /**
   * Absent until setSampleSize is called, which keeps "not set" apart from every int value.
   */
  @VisibleForTesting Optional<Integer> mSampleSize = Optional.absent();

  /**
   * Null until setScans is called; after that an empty list is possible.
   */
  ImmutableList<Integer> mScans;

  @Nullable Postprocessor mPostprocessor = null;

  @Override
  public ImageRequestBuilder setSource(Uri uri, AnalyticsTagContext analyticsTagContext) {
    Preconditions.checkNotNull(uri);
    Preconditions.checkNotNull(analyticsTagContext);
    // Clears mFile and mUri first, so a second setSource call cannot leave the previous source's
    // field alongside the new one.
    resetSource();
    if (UriUtil.isNetworkUri(uri)) {
      mSourceType = ImageRequestBuilder$SourceType.NETWORK;
      mUri = uri;
      mDiskCacheUseLevel = CacheUseLevel.READ_WRITE;
    } else if (UriUtil.isLocalFileUri(uri)) {
      // The media type comes from the MIME type of the path; only VIDEO selects the video source,
      // and any other or unknown type is treated as an image.
      MediaItem.MediaType mediaType = MediaUtils.getMediaType(MediaUtils.getMimeType(uri.getPath()));
      if (mediaType == MediaItem.MediaType.VIDEO) {
        mSourceType = ImageRequestBuilder$SourceType.LOCAL_VIDEO_FILE;
      } else {
        mSourceType = ImageRequestBuilder$SourceType.LOCAL_IMAGE_FILE;
      }
      mFile = new File(uri.getPath());
      mDiskCacheUseLevel = CacheUseLevel.NOT_USED;
    } else if (UriUtil.isLocalContentUri(uri)) {
      mSourceType = ImageRequestBuilder$SourceType.LOCAL_CONTENT_URI;
      mUri = uri;
      mDiskCacheUseLevel = CacheUseLevel.NOT_USED;
    } else if (UriUtil.isLocalAssetUri(uri)) {
      mSourceType = ImageRequestBuilder$SourceType.LOCAL_ASSET;
      mUri = uri;
      mDiskCacheUseLevel = CacheUseLevel.NOT_USED;
    } else if (UriUtil.isLocalResourceUri(uri)) {
      mSourceType = ImageRequestBuilder$SourceType.LOCAL_RESOURCE;
      mUri = uri;
      mDiskCacheUseLevel = CacheUseLevel.NOT_USED;
    } else {
      throw new BuilderException("Invalid uri: " + uri);
    }
    mAnalyticsTagContext = analyticsTagContext;
    return this;
  }

  private void resetSource() {
    mSourceType = ImageRequestBuilder$SourceType.NONE;
    mFile = null;
    mUri = null;
    mAnalyticsTagContext = null;
  }

  @Override
  public ImageRequestBuilder setRequestLevel(RequestContext$RequestLevel requestLevel) {
    mRequestLevel = requestLevel;
    return this;
  }

  @Override
  public ImageRequestBuilder setEncodedMemoryCacheUseLevel(CacheUseLevel cacheUseLevel) {
    mEncodedMemoryCacheUseLevel = cacheUseLevel;
    return this;
  }

  @Override
  public ImageRequestBuilder setBitmapMemoryCacheUseLevel(CacheUseLevel cacheUseLevel) {
    mBitmapMemoryCacheUseLevel = cacheUseLevel;
    return this;
  }

  @Override
  public ImageRequestBuilder setAutoRotateEnabled(boolean autoRotate) {
    mAutoRotateEnabled = autoRotate;
    return this;
  }

  @Override
  public ImageRequestBuilder setLocalThumbnailPreviewsEnabled(boolean localThumbnailPreviewsEnabled) {
    mLocalThumbnailPreviewsEnabled = localThumbnailPreviewsEnabled;
    return this;
  }

  @Override
  public ImageRequestBuilder setResizeDimensions(int targetWidth, int targetHeight) {
    // Both sizes must be strictly positive, so (0, 100) or (-1, 100) throws and the -1 "unset"
    // marker cannot be stored.
    if (targetWidth <= 0 || targetHeight <= 0) {
      throw new BuilderException("Invalid dimensions: " + targetWidth + ", " + targetHeight);
    }
    mResizeWidth = targetWidth;
    mResizeHeight = targetHeight;
    return this;
  }

  @Override
  public ImageRequestBuilder setDownscalePolicy(ImageResizer.DownscalePolicy downscalePolicy) {
    mDownscalePolicy = downscalePolicy;
    return this;
  }

  @Override
  public ImageRequestBuilder setShouldDecode(boolean shouldDecode) {
    mShouldDecode = shouldDecode;
    return this;
  }

  @Override
  public ImageRequestBuilder setMaskRgb(int rgb) {
    mMaskRgb = rgb;
    return this;
  }

  @Override
  public ImageRequestBuilder setProgressiveRenderingEnabled(boolean enabled) {
    mProgressiveRenderingEnabled = enabled;
    return this;
  }

  @Override
  public ImageRequestBuilder setImageType(ImageType imageType) {
    mImageType = imageType;
    return this;
  }

  @Override
  public ImageRequestBuilder setSampleSize(int sampleSizeDenominator) {
    mSampleSize = Optional.of(sampleSizeDenominator);
    return this;
  }

  public ImageRequestBuilder setStreamingEnabled(boolean enabled) {
    mStreamingEnabled = enabled;
    return this;
  }

  @Override
  public ImageRequestBuilder setPostprocessor(@Nullable Postprocessor postprocessor) {
    mPostprocessor = postprocessor;
    return this;
  }

  @Override
  public ImageRequestBuilder setScans(int... scanLevels) {
    ImmutableList.Builder<Integer> builder = ImmutableList.builder();
    // last starts at 0, so the first level must be above 0 and each later one above the one
    // before: (1, 3, 5) passes, while (3, 3) fails with "Illegal scan: 3 <= 3". No arguments gives
    // an empty list.
    int last = 0;
    for (int i : scanLevels) {
      Preconditions.checkArgument(i > last, "Illegal scan: %d <= %d", i, last);
      builder.add(i);
      last = i;
    }

    mScans = builder.build();
    return this;
  }

  @VisibleForTesting CacheSelector getCacheSelector() {
    // Only DEFAULT and PROFILE_THUMBNAIL have a cache selector; any other image type throws
    // UnsupportedOperationException.
    switch (mImageType) {
      case DEFAULT:
        return CacheType.DEFAULT.cacheSelector;
      case PROFILE_THUMBNAIL:
        return CacheType.PROFILE_THUMBNAIL.cacheSelector;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @VisibleForTesting String getUriString() {
    // Network URIs go through FacebookUriUtil.normalizeUri, and file sources are rebuilt from
    // mFile, so the key string does not come straight from the caller's URI. A builder with no
    // source throws.
    switch (mSourceType) {
      case NETWORK:
        return FacebookUriUtil.normalizeUri(mUri).toString();
      case LOCAL_IMAGE_FILE:
      case LOCAL_VIDEO_FILE:
        return Uri.fromFile(mFile).toString();
      case LOCAL_CONTENT_URI:
      case LOCAL_ASSET:
      case LOCAL_RESOURCE:
        return mUri.toString();
      default:
        throw new UnsupportedOperationException();
    }
  }

  CacheKey getCacheKey() {
    // Depends only on the URI string, so resize, mask and policy settings never change this key.
    return new CacheKey(getUriString());
  }

  BitmapMemoryCacheKey getBitmapMemoryCacheKey() {
    // Unlike getCacheKey, this key also holds the size (height first, then width), the thumbnail
    // flag, the mask and the downscale policy, so one URI at two sizes is stored as two bitmap
    // entries.
    return new BitmapMemoryCacheKey(
        getUriString(),
        mResizeHeight,
        mResizeWidth,
        mLocalThumbnailPreviewsEnabled,
        mMaskRgb,
        mDownscalePolicy);
  }

  protected void validate() {
    if (mSourceType == ImageRequestBuilder$SourceType.NONE) {
      throw new BuilderException("Source must be set!");
    }
    if (mSourceType == ImageRequestBuilder$SourceType.LOCAL_RESOURCE) {
      // A resource URI must be absolute and have a non-empty path. The path check runs before
      // substring(1), so an empty path cannot reach it.
      if (!mUri.isAbsolute()) {
        throw new BuilderException("Resource URI path must be absolute.");
      }
      if (mUri.getPath().isEmpty()) {
        throw new BuilderException("Resource URI must not be empty");
      }
      try {
        // Drops the leading character and requires the rest to parse as an int: "/12345" passes,
        // while "/icon" throws.
        Integer.parseInt(mUri.getPath().substring(1));
      } catch (NumberFormatException e) {
        throw new BuilderException("Resource URI path must be a resource id.");
      }
    }
    if (mSourceType == ImageRequestBuilder$SourceType.LOCAL_ASSET && !mUri.isAbsolute()) {
      throw new BuilderException("Asset URI path must be absolute.");
    }
    // Rejects a request that writes to the bitmap cache with a request level passing below that
    // cache while decoding is off.
    if (mBitmapMemoryCacheUseLevel.isEnabledForWriting()
        && mRequestLevel.goesBelow(RequestContext$RequestLevel.BITMAP_MEMORY_CACHE)
        && !mShouldDecode) {
      throw new BuilderException("Bitmap cache put specified, but no decode?");
    }
    // A request level equal to a cache is rejected when that cache cannot be read: READ_ONLY and
    // READ_WRITE pass, NOT_USED fails. For example, DISK_CACHE with a local file source fails,
    // because setSource set the disk level to NOT_USED.
    if (!mBitmapMemoryCacheUseLevel.isEnabledForReading()
        && mRequestLevel.equals(RequestContext$RequestLevel.BITMAP_MEMORY_CACHE)) {
      throw new BuilderException("Bitmap cache cannot be lowest level if not used.");
    }
    if (!mEncodedMemoryCacheUseLevel.isEnabledForReading()
        && mRequestLevel.equals(RequestContext$RequestLevel.ENCODED_MEMORY_CACHE)) {
      throw new BuilderException("Encoded memory cache cannot be lowest level if not used.");
    }
    if (!mDiskCacheUseLevel.isEnabledForReading()
        && mRequestLevel.equals(RequestContext$RequestLevel.DISK_CACHE)) {
      throw new BuilderException("Disk cache cannot be lowest level if not used.");
    }
  }
}
