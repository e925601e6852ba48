package com.facebook.widget.images;

import android.graphics.drawable.Drawable;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * The base of the drawable loaders: {@link #fetch} wraps the future of the request's drawable in
 * a {@link DrawableFetch} that shows the request's placeholder until the drawable is there. A
 * prefetch started for a request is joined by the next fetch of an equal request.
 */
@Deprecated
public abstract class AbstractDrawableLoader implements DrawableLoader {
  private final Executor uiThreadExecutor;
  private final DrawableFetchProvider drawableFetchProvider;

  /** Prefetches (by the subclass's prefetch) not yet joined by a fetch, by request. */
  final Map<DrawableFetchRequest, ListenableFuture<?>> prefetchFutures =
      new ConcurrentHashMap<DrawableFetchRequest, ListenableFuture<?>>();

  /** Drawable fetches started ahead of a fetch (by the default prefetch), by request. */
  final Map<DrawableFetchRequest, ListenableFuture<Drawable>> pendingFetches =
      new ConcurrentHashMap<DrawableFetchRequest, ListenableFuture<Drawable>>();

  protected AbstractDrawableLoader(
      Executor uiThreadExecutor, DrawableFetchProvider drawableFetchProvider) {
    this.uiThreadExecutor = uiThreadExecutor;
    this.drawableFetchProvider = drawableFetchProvider;
  }

  /** Starts a fetch of the request's drawable; its placeholder shows until the drawable is in. */
  public DrawableFetch fetch(DrawableFetchRequest request) {
    return drawableFetchProvider.create(
        request.getPlaceholderDrawable(), fetchDrawable(request), request);
  }

  /** Loads the request's image into the caches; by default a fetch that the next fetch joins. */
  ListenableFuture<Void> prefetch(DrawableFetchRequest request) {
    ListenableFuture<Drawable> future = fetchDrawableRemote(request);
    pendingFetches.put(request, future);
    return Futures.transform(future, new Function<Drawable, Void>() {
      @Override
      public Void apply(@Nullable Drawable drawable) {
        return null;
      }
    }, MoreExecutors.directExecutor());
  }

  /** The future of the request's drawable that {@link #fetch} shows. */
  ListenableFuture<Drawable> fetchDrawable(DrawableFetchRequest request) {
    return createDrawableFuture(request);
  }

  /** Joins a fetch started by a prefetch of the request, or starts one. */
  ListenableFuture<Drawable> createDrawableFuture(DrawableFetchRequest request) {
    ListenableFuture<Drawable> pending = pendingFetches.remove(request);
    prefetchFutures.remove(request);
    return pending != null ? pending : fetchDrawableRemote(request);
  }

  /** Loads the request's drawable from the caches or the network. */
  ListenableFuture<Drawable> fetchDrawableRemote(DrawableFetchRequest request) {
    return Futures.immediateFailedFuture(
        new UnsupportedOperationException(getClass().getSimpleName() + " loads no remote drawable"));
  }
}
