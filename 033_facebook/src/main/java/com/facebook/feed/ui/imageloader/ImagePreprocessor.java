/*
 * Takes one image request with its analytics context and may start work on it, returning a future
 * or null.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

public interface ImagePreprocessor {
  @Nullable
  public ListenableFuture<?> preprocess(
      FetchImageParams imageParams, AnalyticsTagContext analyticsTagContext);
}
