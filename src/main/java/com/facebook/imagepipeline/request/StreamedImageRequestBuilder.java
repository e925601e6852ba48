package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.bitmaps.ImageResizer;
import com.facebook.cache.CacheKey;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.io.File;

import javax.annotation.Nullable;

/**
 * Builds a {@link StreamedRequest}, run by the producers. buildRequest() checks the settings and
 * takes a snapshot of them in the fields the request reads.
 */
public class StreamedImageRequestBuilder extends BaseImageRequestBuilder {
  AnalyticsTagContext tagContext;
  ImageRequestBuilder$SourceType sourceType;
  @Nullable Uri uri;
  @Nullable File file;
  @Nullable File outputFile;
  ImmutableList<Integer> extraSizes;
  Optional<Integer> startOffset = Optional.absent();
  int rotationAngle;
  int resizeWidth;
  int resizeHeight;
  ImageResizer.DownscalePolicy downscalePolicy;
  boolean progressive;
  @Nullable Postprocessor postprocessor;

  public StreamedImageRequestBuilder() {
    setStreamingEnabled(true);
  }

  @Override
  public StreamedRequest buildRequest() {
    validate();
    tagContext = mAnalyticsTagContext;
    sourceType = mSourceType;
    uri = mUri;
    file = mFile;
    outputFile = mDestinationFile;
    // The scans at which a progressive JPEG is worth decoding; null when not set.
    extraSizes = mScans;
    rotationAngle = 0;
    resizeWidth = mResizeWidth;
    resizeHeight = mResizeHeight;
    downscalePolicy = mDownscalePolicy;
    progressive = mProgressiveRenderingEnabled;
    postprocessor = mPostprocessor;
    return new StreamedRequest(this);
  }

  BitmapMemoryCacheKey buildMemoryCacheKey() {
    return getBitmapMemoryCacheKey();
  }

  CacheKey buildCacheKey() {
    return getCacheKey();
  }
}
