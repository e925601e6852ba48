/*
 * Holds the image-fetch settings gathered by DrawableFetchRequest$Builder and turns them into
 * FetchImageParams for the primary or fallback URI. Callers get a builder from one of the static
 * factories, set fields and call build, which hands the builder to the package-private
 * constructor. Both fetch-param methods build the same cache options from the same size and differ
 * only in the URI. equals and hashCode cover the same eleven fields.
 */
package com.facebook.widget.images;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Objects;

/**
 * The set of parameters to be used to build a drawable fetch.
 */
@Deprecated
public class DrawableFetchRequest {
  private final Drawable placeholderDrawable;
  private final Drawable errorDrawable;
  private final int width;
  private final int height;
  private final int resizeMode;
  private final Uri uri;
  private final Uri fallbackUri;
  private final boolean autoRotate;
  private final Matrix transform;
  private final PointF focusPoint;
  private final boolean circleCrop;

  public static DrawableFetchRequest$Builder newBuilder() {
    return new DrawableFetchRequest$Builder();
  }

  public static DrawableFetchRequest$Builder newBuilderForUri(Uri imageUri) {
    return newBuilder().setUri(imageUri);
  }

  /**
   * Parses the string with Uri.parse, so the URL is turned into a Uri once, here, and stored that
   * way.
   */
  public static DrawableFetchRequest$Builder newBuilderForUrl(String imageUrl) {
    return newBuilderForUri(Uri.parse(imageUrl));
  }

  /**
   * Package-private, so requests are made through the builder. It reads the builder's fields
   * directly into final fields, so later setter calls on the builder do not change this request.
   */
  DrawableFetchRequest(DrawableFetchRequest$Builder builder) {
    this.placeholderDrawable = builder.placeholderDrawable;
    this.errorDrawable = builder.errorDrawable;
    this.width = builder.width;
    this.height = builder.height;
    this.resizeMode = builder.resizeMode;
    this.uri = builder.uri;
    this.fallbackUri = builder.fallbackUri;
    this.autoRotate = builder.autoRotate;
    this.transform = builder.transform;
    this.focusPoint = builder.focusPoint;
    this.circleCrop = builder.circleCrop;
  }

  public Uri getUri() {
    return uri;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public Drawable getPlaceholderDrawable() {
    return placeholderDrawable;
  }

  public Drawable getErrorDrawable() {
    return errorDrawable;
  }

  public boolean isAutoRotate() {
    return autoRotate;
  }

  public PointF getFocusPoint() {
    return focusPoint;
  }

  public boolean isCircleCrop() {
    return circleCrop;
  }

  public FetchImageParams buildFetchParams() {
    ImageCacheKey.Options optionsForKey = ImageCacheKey.Options
        .newBuilder()
        // Note: height is passed before width here
        .setSize(height, width)
        .setDownscalingMethod(ImageCacheKey.Options.DownscalingMethod.MaxScaleNonPowerOfTwo)
        .build();
    // Network fetching is allowed for the primary URI.
    return FetchImageParams.newBuilder(uri)
        .setAllowNetworkFetch(true)
        .setOptions(optionsForKey)
        .build();
  }

  public FetchImageParams buildFallbackFetchParams() {
    // Null means there is no fallback to try, so callers must check for it.
    if (fallbackUri == null) {
      return null;
    }
    ImageCacheKey.Options optionsForKey = ImageCacheKey.Options
        .newBuilder()
        // Note: height is passed before width here
        .setSize(height, width)
        .setDownscalingMethod(ImageCacheKey.Options.DownscalingMethod.MaxScaleNonPowerOfTwo)
        .build();
    return FetchImageParams.newBuilder(fallbackUri)
        .setAllowNetworkFetch(true)
        .setOptions(optionsForKey)
        .build();
  }

  public boolean equals(Object o) {
    // Two requests are equal only if all eleven fields match. The int and boolean fields are boxed
    // before Objects.equal compares them, and the drawables, matrix and point use their own
    // equals.
    return this == o || o instanceof DrawableFetchRequest && Objects.equal(uri, ((DrawableFetchRequest)o).uri) && Objects.equal(height, ((DrawableFetchRequest)o).height) && Objects.equal(width, ((DrawableFetchRequest)o).width) && Objects.equal(resizeMode, ((DrawableFetchRequest)o).resizeMode) && Objects.equal(placeholderDrawable, ((DrawableFetchRequest)o).placeholderDrawable) && Objects.equal(autoRotate, ((DrawableFetchRequest)o).autoRotate) && Objects.equal(transform, ((DrawableFetchRequest)o).transform) && Objects.equal(focusPoint, ((DrawableFetchRequest)o).focusPoint) && Objects.equal(fallbackUri, ((DrawableFetchRequest)o).fallbackUri) && Objects.equal(errorDrawable, ((DrawableFetchRequest)o).errorDrawable) && Objects.equal(circleCrop, ((DrawableFetchRequest)o).circleCrop);
  }

  /**
   * Hashes the same eleven fields that equals compares, so equal requests give equal hash codes.
   */
  public int hashCode() {
    return Objects.hashCode(new Object[]{uri, Integer.valueOf(height), Integer.valueOf(width), Integer.valueOf(resizeMode), placeholderDrawable, Boolean.valueOf(autoRotate), transform, focusPoint, fallbackUri, errorDrawable, Boolean.valueOf(circleCrop)});
  }
}
