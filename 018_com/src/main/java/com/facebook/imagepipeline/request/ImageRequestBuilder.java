package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.bitmaps.ImageResizer;
import com.facebook.imagepipeline.orchestrator.RequestContext$RequestLevel;

/**
 * Fluent builder: every setter returns a builder so calls can be chained, and buildRequest() turns
 * the accumulated settings into a Request. Resize dimensions must both be positive, and scans must
 * be positive and strictly ascending, or the setters throw.
 */
public interface ImageRequestBuilder {

  /**
   * The source of the image. See {@link SourceType} for details.
   *
   * @param uri The URI of the source.
   * @param analyticsTagContext The analytics tagging context for this operation.
   */
  ImageRequestBuilder setSource(Uri uri, AnalyticsTagContext analyticsTagContext);

  /**
   * The desired level to fetch the image to.  Note that other parameters such as cache level
   * may change behavior.
   */
  ImageRequestBuilder setRequestLevel(RequestContext$RequestLevel requestLevel);

  /**
   * Desired level of use of the encoded memory cache for this image
   */
  ImageRequestBuilder setEncodedMemoryCacheUseLevel(CacheUseLevel cacheUseLevel);

  /**
   * Desired level of use of the bitmap memory cache for this image
   */
  ImageRequestBuilder setBitmapMemoryCacheUseLevel(CacheUseLevel cacheUseLevel);

  /**
   * Whether or not EXIF data should be read and the image rotated accordingly.
   */
  ImageRequestBuilder setAutoRotateEnabled(boolean autoRotate);

  /**
   * Only useful for images coming from a local source. Whether a local thumbnail preview
   * may be used for this image.
   */
  ImageRequestBuilder setLocalThumbnailPreviewsEnabled(boolean localThumbnailPreviewsEnabled);

  /**
   * Target or maximum dimensions of the the result of this request.
   *
   * <p> A more specific downscale policy can be set with
   * {@link #setDownscalePolicy(ImageResizer.DownscalePolicy)}
   */
  ImageRequestBuilder setResizeDimensions(int targetWidth, int targetHeight);

  /**
   * The policy to specify how the downscaling should be performed.
   */
  ImageRequestBuilder setDownscalePolicy(ImageResizer.DownscalePolicy downscalePolicy);

  /**
   * Whether or not the encoded or local image should be decoded into a bitmap.
   */
  ImageRequestBuilder setShouldDecode(boolean shouldDecode);

  /**
   * An RGB mask to apply to the decoded bitmap as a filter.
   */
  ImageRequestBuilder setMaskRgb(int rgb);

  /**
   * Enables progressive rendering for the image.
   */
  ImageRequestBuilder setProgressiveRenderingEnabled(boolean enabled);

  /**
   * The type of this image. This governs the choice of cache.
   */
  ImageRequestBuilder setImageType(ImageType imageType);

  /**
   * The sampling factor to apply when downscaling.
   */
  ImageRequestBuilder setSampleSize(int sampleSizeDenominator);

  /**
   * Set the scan numbers this image should stop at.
   * <p>
   * Note that this parameter is an ascending set.
   */
  ImageRequestBuilder setScans(int... scanLevels);

  /**
   * Construct a {@link com.facebook.imagepipeline.request.Request} based on the
   * parameters set on the builder.
   */
  /**
   * Sets a postprocessor to run on the decoded image; null for none.
   */
  ImageRequestBuilder setPostprocessor(Postprocessor postprocessor);

  Request buildRequest();

  /**
   * This enum represents how caches should be used for a given {@link Request}.
   */
  enum CacheUseLevel {
    /**
     * Don't use this cache
     */
    NOT_USED,
    /**
     * Only read from this cache, but do not write to it.
     */
    READ_ONLY,
    /**
     * Allowed to read and write.
     */
    READ_WRITE;

    /**
     * READ_WRITE counts as readable too; only NOT_USED is not.
     */
    public boolean isEnabledForReading() {
      return this == READ_ONLY || this == READ_WRITE;
    }

    /**
     * Only READ_WRITE allows writing. READ_ONLY reads without ever filling the cache.
     */
    public boolean isEnabledForWriting() {
      return this == READ_WRITE;
    }
  }
}
