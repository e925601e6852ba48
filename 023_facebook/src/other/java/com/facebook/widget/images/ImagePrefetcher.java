/*
 * Warms image caches before images are shown, choosing per call between the legacy fetch executor
 * and the image pipeline. prefetch asks shouldUseNewPipeline, which needs non-null params with a
 * uri and the flag set. The pipeline branch submits a prefetch request through the orchestrator.
 * The legacy branch runs a fetch request built from the params and caller context.
 */
package com.facebook.widget.images;

import android.net.Uri;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.orchestrator.Request;
import com.facebook.imagepipeline.requestbuilder.ImageRequestBuilderFactory;
import com.facebook.inject.Lazy;
import com.facebook.ui.images.abtest.newpipeline.IsNewPipelineEnabledForUrlImage;
import com.facebook.ui.images.fetch.FetchImageExecutor;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.FetchImageRequest;
import com.facebook.ui.images.fetch.FetchedImage;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Used to prefetch images into the cache before attempting to render them on the UI.
 */
@Singleton
public class ImagePrefetcher {

  /**
   * Queried on each routing decision rather than once at construction.
   */
  @VisibleForTesting Provider<Boolean> newPipelineEnabled;
  private Lazy<FetchImageExecutor> fetchImageExecutor;
  private Lazy<ImageRequestBuilderFactory> requestBuilderFactory;
  private Lazy<Orchestrator> orchestrator;

  @Inject
  public ImagePrefetcher(
      @IsNewPipelineEnabledForUrlImage Provider<Boolean> newPipelineEnabled,
      Lazy<FetchImageExecutor> fetchImageExecutor,
      Lazy<ImageRequestBuilderFactory> requestBuilderFactory,
      Lazy<Orchestrator> orchestrator) {
    this.newPipelineEnabled = newPipelineEnabled;
    this.fetchImageExecutor = fetchImageExecutor;
    this.requestBuilderFactory = requestBuilderFactory;
    this.orchestrator = orchestrator;
  }

  @VisibleForTesting
  boolean shouldUseNewPipeline(@Nullable FetchImageParams fetchImageParams) {
    // Short-circuit order means the flag provider is consulted only when the params are non-null
    // and have a uri. Null params return false and go to the legacy path.
    return (fetchImageParams != null && fetchImageParams.hasUri() && newPipelineEnabled.get());
  }

  /**
   * Returns a wildcard future because the branches complete with different types: FetchedImage for
   * legacy, Void for the pipeline.
   */
  public ListenableFuture<?> prefetch(FetchImageParams fetchImageParams, CallerContext context) {
    if (shouldUseNewPipeline(fetchImageParams)) {
      return prefetchNewPipeline(fetchImageParams, context);
    } else {
      return prefetchLegacy(fetchImageParams, context);
    }
  }

  private ListenableFuture<FetchedImage> prefetchLegacy(
      FetchImageParams fetchImageParams, CallerContext context) {
    return fetchImageExecutor
        .get()
        .fetchImage(FetchImageRequest.newBuilder(fetchImageParams).setCallerContext(context).build());
  }

  private ListenableFuture<Void> prefetchNewPipeline(
      FetchImageParams fetchImageParams, CallerContext context) {
    // Repeats the routing check, so a direct call without a uri fails with
    // IllegalArgumentException before any request is built.
    Preconditions.checkArgument(fetchImageParams.hasUri());

    Uri uri = fetchImageParams.getUri();

    Request request = requestBuilderFactory.get().newPrefetchRequestBuilder(uri, context).build();

    return orchestrator.get().submit(request, context);
  }
}
