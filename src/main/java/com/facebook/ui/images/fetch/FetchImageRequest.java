/*
 * Holds the inputs of one image fetch: the image params, which are required, and an optional
 * caller context and image referrer. A request is made only through a Builder, from either a uri
 * or ready-made params. The Builder checks the params when it is created, takes the optional
 * values through chainable setters, and build() copies its fields into the request.
 */
package com.facebook.ui.images.fetch;

import android.net.Uri;

import com.facebook.common.callercontext.CallerContext;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * One fetch for a {@link FetchImageExecutor}: the image's params, the caller it is for, and the
 * referrer logged with it.
 */
public class FetchImageRequest {
  private final FetchImageParams fetchImageParams;
  @Nullable private final CallerContext callerContext;
  @Nullable private final ImageReferrer imageReferrer;

  /**
   * Copies the builder's three fields, so changing the builder after build() leaves requests
   * already built as they were.
   */
  private FetchImageRequest(Builder builder) {
    this.fetchImageParams = builder.fetchImageParams;
    this.callerContext = builder.callerContext;
    this.imageReferrer = builder.imageReferrer;
  }

  public static Builder newBuilder(Uri uri) {
    return new Builder(FetchImageParams.fromUri(uri));
  }

  public static Builder newBuilder(FetchImageParams fetchImageParams) {
    return new Builder(fetchImageParams);
  }

  public FetchImageParams getFetchImageParams() {
    return fetchImageParams;
  }

  @Nullable
  public CallerContext getCallerContext() {
    return callerContext;
  }

  @Nullable
  public ImageReferrer getImageReferrer() {
    return imageReferrer;
  }

  public static class Builder {
    private final FetchImageParams fetchImageParams;
    @Nullable private CallerContext callerContext;
    @Nullable private ImageReferrer imageReferrer;

    /**
     * checkNotNull throws a NullPointerException here for null params, so a request can never be
     * built without them.
     */
    Builder(FetchImageParams fetchImageParams) {
      this.fetchImageParams = Preconditions.checkNotNull(fetchImageParams);
    }

    /**
     * Optional: if this is never called, the built request's getCallerContext returns null.
     */
    public Builder setCallerContext(@Nullable CallerContext callerContext) {
      this.callerContext = callerContext;
      return this;
    }

    public Builder setImageReferrer(@Nullable ImageReferrer imageReferrer) {
      this.imageReferrer = imageReferrer;
      return this;
    }

    /**
     * Can be called more than once; each call makes a new request from the builder's current
     * values.
     */
    public FetchImageRequest build() {
      return new FetchImageRequest(this);
    }
  }
}
