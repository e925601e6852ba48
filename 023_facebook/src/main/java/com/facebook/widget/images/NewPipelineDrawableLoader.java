/*
 * Loads drawables for http and https uris through the image pipeline and hands every other uri to
 * RemoteDrawableLoader. fetch picks the path, and for pipeline uris it defers to the base class.
 * createDrawableFuture loads directly, or waits first for a prefetch future recorded for the
 * request in the inherited prefetchFutures map. Each load builds a pipeline request, fetches the
 * bitmap through the orchestrator and converts it with DrawableUtil.
 */
package com.facebook.widget.images;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ForUiThread;
import com.facebook.imagepipeline.common.CloseableBitmap;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.Request;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import com.google.common.util.concurrent.AsyncFunction;
/** DrawableLoader that loads drawables using the new image pipeline */
@Deprecated
@Singleton
public class NewPipelineDrawableLoader extends AbstractDrawableLoader {

  private final Orchestrator orchestrator;
  private final ImageRequestBuilderFactory requestBuilderFactory;
  /**
   * Fallback for every request that isHttpRequest rejects.
   */
  private final RemoteDrawableLoader remoteDrawableLoader;
  private final DrawableUtil drawableUtil;

  @Inject
  public NewPipelineDrawableLoader(
      DrawableUtil drawableUtil,
      Orchestrator orchestrator,
      ImageRequestBuilderFactory requestBuilderFactory,
      RemoteDrawableLoader remoteDrawableLoader,
      @ForUiThread Executor uiThreadExecutor,
      DrawableFetchProvider drawableFetchProvider) {
    super(uiThreadExecutor, drawableFetchProvider);
    this.drawableUtil = drawableUtil;
    this.orchestrator = orchestrator;
    this.requestBuilderFactory = requestBuilderFactory;
    this.remoteDrawableLoader = remoteDrawableLoader;
  }

  /**
   * Is this an uri for http or https.
   *
   * <p>Always false on Froyo and below.
   */
  @VisibleForTesting
  static boolean isHttpRequest(DrawableFetchRequest request) {
    // FROYO is API level 8, so on level 8 and below every request counts as non-http and fetch
    // sends it to the remote loader.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
      // fall back to RemoteDrawableLoader.
      return false;
    }

    Uri uri = request.getUri();
    String uriScheme = uri != null ? uri.getScheme() : null;
    return "http".equals(uriScheme) || "https".equals(uriScheme);
  }

  @Override
  ListenableFuture<Void> prefetch(DrawableFetchRequest request) {
    // Builds the same request as loadDrawableFuture but submits it with lowPriorityFullFetch
    // instead of fullFetch.
    CallerContext callerContext = new CallerContext(getClass());
    Request imagePipelineRequest =
        requestBuilderFactory.newRequestBuilder(request.getUri(), new AnalyticsTagContext(AnalyticsTag.UNKNOWN, callerContext)).buildRequest();
    return orchestrator.fetchFuture(imagePipelineRequest, Orchestrator.lowPriorityFullFetch, callerContext);
  }

  @Override
  public DrawableFetch fetch(DrawableFetchRequest fetchRequest) {
    if (!isHttpRequest(fetchRequest)) {
      // only http and https uris are handled here. fallback to use RemoteDrawableLoader
      return remoteDrawableLoader.fetch(fetchRequest);
    }

    return super.fetch(fetchRequest);
  }

  @Override
  ListenableFuture<Drawable> createDrawableFuture(DrawableFetchRequest request) {
    // A recorded prefetch is removed as it is used. Only the first drawable request for it waits
    // on the prefetch; later ones load straight away.
    if (!prefetchFutures.containsKey(request)) {
      return loadDrawableFuture(request);
    } else {
      final ListenableFuture<?> prefetchFuture = prefetchFutures.get(request);
      prefetchFutures.remove(request);
      return chainPrefetch(request, prefetchFuture);
    }
  }

  private ListenableFuture<Drawable> chainPrefetch(
      final DrawableFetchRequest request, ListenableFuture<?> prefetchFuture) {
    // Runs on the thread that completes the prefetch. If the prefetch fails, transformAsync fails
    // the returned future with the same cause and no load is started.
    return Futures.transformAsync(
        prefetchFuture,
        new AsyncFunction<Object, Drawable>() {
          @Override
          public ListenableFuture<Drawable> apply(@Nullable Object input) {
            return loadDrawableFuture(request);
          }
        },
        MoreExecutors.directExecutor());
  }

  /**
   * Each call issues a fresh pipeline fetch tagged with AnalyticsTag.UNKNOWN and a CallerContext
   * for the runtime class. It then hands the bitmap future to DrawableUtil, which closes the
   * bitmap reference.
   */
  final ListenableFuture<Drawable> loadDrawableFuture(DrawableFetchRequest request) {
    CallerContext callerContext = new CallerContext(getClass());
    Request imagePipelineRequest =
        requestBuilderFactory.newRequestBuilder(request.getUri(), new AnalyticsTagContext(AnalyticsTag.UNKNOWN, callerContext)).buildRequest();
    ListenableFuture<CloseableReference<CloseableBitmap>> bitmapFuture =
        orchestrator.fetchFuture(imagePipelineRequest, Orchestrator.fullFetch, callerContext);
    return drawableUtil.loadDrawable(bitmapFuture);
  }
}
