/*
 * Resolves a DrawableFetchRequest to a future drawable. When the url image fetcher already holds
 * the drawable, an already-completed future is returned; otherwise an asynchronous fetch is
 * started or reused. For an asynchronous fetch, a FutureDrawable wraps the source future. A
 * chaining callback registered with the fetch coordinator completes it on the UI executor, fading
 * the result in over the request's placeholder when there is one. Cancelling the returned future
 * unregisters that callback and cancels the source fetch.
 */
package com.facebook.widget.images;

import android.graphics.drawable.Drawable;

import com.facebook.common.executors.ForUiThread;
import com.facebook.common.futures.AbstractChainableFuture;
import com.facebook.common.futures.ChainableFutureCallback;
import com.facebook.ui.images.fetch.FetchImageCoordinator;
import com.facebook.ui.images.fetch.UrlImageFetchParams;
import com.facebook.ui.images.fetch.UrlImageFetcher;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Handles fetching {@link Drawable}s from the network (or from caches)
 *
 */
@Deprecated
@Singleton
public class RemoteDrawableLoader extends AbstractDrawableLoader {

  /**
   * Holds the completion callbacks of in-flight fetches: they are registered in fetchDrawable and
   * unregistered when a FutureDrawable is cancelled.
   */
  final FetchImageCoordinator fetchImageCoordinator;

  private final UrlImageFetcher urlImageFetcher;

  /**
   * Runs the completion callback, so the fade wrapping and the chained future's completion happen
   * on it; the same executor is also handed to the superclass.
   */
  private final Executor uiExecutor;

  final AutoFadeDrawableProvider autoFadeDrawableProvider;

  @Inject
  public RemoteDrawableLoader(
      FetchImageCoordinator fetchImageCoordinator,
      UrlImageFetcher urlImageFetcher,
      @ForUiThread Executor uiExecutor,
      AutoFadeDrawableProvider autoFadeDrawableProvider,
      DrawableFetchProvider drawableFetchProvider) {
    super(uiExecutor, drawableFetchProvider);
    this.fetchImageCoordinator = fetchImageCoordinator;
    this.urlImageFetcher = urlImageFetcher;
    this.uiExecutor = uiExecutor;
    this.autoFadeDrawableProvider = autoFadeDrawableProvider;
  }

  /**
   * fetches the drawable from the request
   * can be synchronous if the drawable is immediately available,
   * otherwise asynchronous
   */
  @Override
  ListenableFuture<Drawable> fetchDrawable(final DrawableFetchRequest request) {
    // Fast path: a non-null result means the fetcher already has the drawable, so no callback or
    // coordinator registration is made.
    ListenableFuture<Drawable> ret = getImmediateDrawable(request);
    if (ret == null) {
      // Reuses a future already recorded for an equal request in the inherited pendingFetches map,
      // so repeated requests share one source future.
      final ListenableFuture<Drawable> fill = getCachedOrFetchDrawable(request);
      FutureDrawable future = new FutureDrawable(fill);
      // A null result completes the chained future with null. With a placeholder, the drawable is
      // wrapped to fade in over it.
      FutureCallback<Drawable> callback = new ChainableFutureCallback<Drawable>(future) {
        @Override
        public void onSuccess(Drawable drawable) {
          super.onSuccess(drawable != null && request.getPlaceholderDrawable() != null ?
              autoFadeDrawableProvider.create(request.getPlaceholderDrawable(), drawable) :
              drawable);
        }
      };

      // The callback is stored before it is registered below, so a cancellation of the returned
      // future can find it and unregister it.
      future.setCallback(callback);

      ret = future;

      // The callback returned by registerCallback is the one attached to the source future, and it
      // runs on the UI executor.
      Futures.addCallback(fill, fetchImageCoordinator.registerCallback(callback), uiExecutor);
    }

    return ret;
  }

  @Nullable
  private ListenableFuture<Drawable> getImmediateDrawable(DrawableFetchRequest request) {
    UrlImageFetchParams params = createFetchParams(request);
    // Null here means the drawable is not immediately available at the requested width and height
    // and has to be fetched.
    Drawable ret = urlImageFetcher.getDrawable(params, request.getWidth(), request.getHeight());
    return (ret != null) ? Futures.immediateFuture(ret) : null;
  }

  private ListenableFuture<Drawable> getCachedOrFetchDrawable(DrawableFetchRequest request) {
    ListenableFuture<Drawable> ret;
    // This method only reads pendingFetches; it adds no entries to the map itself.
    if (pendingFetches.containsKey(request)) {
      ret = pendingFetches.get(request);
    } else {
      ret = fetchDrawableRemote(request);
    }
    return ret;
  }

  /**
   * fetches the drawable from the network / caches
   */
  @Override
  ListenableFuture<Drawable> fetchDrawableRemote(DrawableFetchRequest request) {
    UrlImageFetchParams params = createFetchParams(request);
    // Checks the fetcher again before starting a fetch; on a hit the request is dropped from
    // pendingFetches and a completed future is returned.
    Drawable immediateDrawable = urlImageFetcher.getDrawable(params, request.getWidth(), request.getHeight());
    ListenableFuture<Drawable> ret;
    if (immediateDrawable != null) {
      pendingFetches.remove(request);
      ret = Futures.immediateFuture(immediateDrawable);
    } else {
      // Otherwise the fetcher's own asynchronous future becomes the source future.
      ret = urlImageFetcher.fetchDrawable(params);
    }
    return ret;
  }

  private UrlImageFetchParams createFetchParams(DrawableFetchRequest request) {
    // The request's uri and size go into the fetch params, with no caller context.
    return new UrlImageFetchParams(request.buildFetchParams());
  }

  /**
   * {@code ListenableFuture<Drawable>} that has an underlying future to fullfill
   */
  private class FutureDrawable extends AbstractChainableFuture<Drawable> {

    /**
     * Source fetch cancelled along with this future; cleared afterwards so a second cancellation
     * does nothing.
     */
    private ListenableFuture<Drawable> sourceFuture;

    /**
     * Set after construction because the callback needs this future to chain to; it is the
     * callback unregistered from the coordinator on cancel.
     */
    private FutureCallback<Drawable> callback;

    public FutureDrawable(
      ListenableFuture<Drawable> sourceFuture) {
      this.sourceFuture = sourceFuture;
    }

    public void setCallback(FutureCallback<Drawable> callback) {
      this.callback = callback;
    }

    @Override
    protected void onCancelled() {
      if (callback != null) {
        fetchImageCoordinator.unregisterCallback(callback);
        callback = null;
      }
      if (sourceFuture != null) {
        // cancel(false) does not interrupt a source fetch that is already running.
        sourceFuture.cancel(false);
        sourceFuture = null;
      }
    }

  }

}
