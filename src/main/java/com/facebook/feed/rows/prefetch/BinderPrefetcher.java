package com.facebook.feed.rows.prefetch;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.fetch.FetchImageExecutor;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.FetchImageRequest;
import com.facebook.ui.images.fetch.FetchedImage;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Starts loading a binder's image while the binder prepares, so it is in the cache by the time a
 * view is bound. A fetch still running when the binder is released is cancelled.
 */
public class BinderPrefetcher {
  private final FetchImageExecutor fetchImageExecutor;

  @Inject
  public BinderPrefetcher(FetchImageExecutor fetchImageExecutor) {
    this.fetchImageExecutor = fetchImageExecutor;
  }

  public static BinderPrefetcher getInstance(InjectorLike injector) {
    return new BinderPrefetcher(FetchImageExecutor.getInstance(injector));
  }

  public void prefetch(
      BinderContext binderContext,
      @Nullable FetchImageParams params,
      @Nullable CallerContext callerContext) {
    if (params == null || params.getUri() == null) {
      return;
    }
    final ListenableFuture<FetchedImage> fetch = fetchImageExecutor.fetchImage(
        FetchImageRequest.newBuilder(params).setCallerContext(callerContext).build());
    binderContext.addRunnable(new Runnable() {
      @Override
      public void run() {
        fetch.cancel(false);
      }
    });
  }
}
