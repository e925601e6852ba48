/*
 * Loads drawables for URL image requests. It answers from the fetcher's synchronous cache lookup
 * when possible and otherwise from an asynchronous fetch. fetchDrawable tries getCachedFuture
 * first. On a miss it reuses a pending fetch for the same request or creates one, wraps it in a
 * cancellable FutureDrawable, and on success may wrap the drawable in an auto-fading one, running
 * that step on the injected executor. One lazily built process-wide instance is shared through
 * getInstance.
 */
package com.facebook.widget.images;

import android.graphics.drawable.Drawable;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.futures.AbstractChainableFuture;
import com.facebook.common.futures.ChainableFutureCallback;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.fetch.UrlImageFetchParams;
import com.facebook.ui.images.fetch.UrlImageFetcher;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Deprecated
@Singleton
public class RemoteDrawableLoader extends AbstractDrawableLoader {
  /**
   * Wraps fetched drawables when the request asks for auto fade.
   */
  final AutoFadeDrawableProvider autoFadeDrawableProvider;

  private static RemoteDrawableLoader instance;

  private final UrlImageFetcher urlImageFetcher;
  private final Executor executor;

  private static RemoteDrawableLoader createFromInjector(InjectorLike injector) {
    return new RemoteDrawableLoader(
        (UrlImageFetcher) UrlImageFetcher.getInstance(injector),
        (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector), // executor
        (AutoFadeDrawableProvider) injector.getInstance(AutoFadeDrawableProvider.class),
        (DrawableFetchProvider) injector.getInstance(DrawableFetchProvider.class));
  }

  public static RemoteDrawableLoader getInstance(@Nullable InjectorLike injector) {
    synchronized (RemoteDrawableLoader.class) {
      // As in ImagePrefetcher, a null injector only returns the existing instance, which is null
      // until one has been built.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();

        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();

          try {
            instance = createFromInjector(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }

    return instance;
  }

  @Inject
  public RemoteDrawableLoader(
      UrlImageFetcher urlImageFetcher,
      @ForUiThread Executor executor,
      AutoFadeDrawableProvider autoFadeDrawableProvider,
      DrawableFetchProvider drawableFetchProvider) {
    super(executor, drawableFetchProvider);

    this.urlImageFetcher = urlImageFetcher;
    this.executor = executor;
    this.autoFadeDrawableProvider = autoFadeDrawableProvider;
  }

  @Override
  ListenableFuture<Drawable> fetchDrawable(final DrawableFetchRequest request) {
    // On a cache hit, the immediate future is returned as is, so drawables served from the cache
    // never go through the auto-fade wrapping below.
    ListenableFuture<Drawable> result = getCachedFuture(request);

    if (result == null) {
      // A request already in pendingFetches shares that future, so a duplicate request does not
      // start a second fetch.
      ListenableFuture<Drawable> future = getOrCreateFuture(request);
      // Callers receive this wrapper; cancelling it cancels the future it wraps.
      FutureDrawable chainableFuture = new FutureDrawable(future);
      result = chainableFuture;
      // Wraps the fetched drawable in an auto-fading one when the request asks for it.
      Futures.addCallback(future, new ChainableFutureCallback<Drawable>(chainableFuture) {
        @Override
        public void onSuccess(Drawable drawable) {
          // A null drawable, or a request without auto fade, passes through unchanged.
          super.onSuccess(drawable != null && request.shouldAutoFade()
              ? autoFadeDrawableProvider.get(request.getFadeParams(), drawable)
              : drawable);
        }
      }, executor);
    }

    return result;
  }

  @Nullable
  public ListenableFuture<Drawable> getCachedFuture(final DrawableFetchRequest request) {
    UrlImageFetchParams fetchParams = createFetchParams(request);

    Drawable drawable = urlImageFetcher.getDrawable(fetchParams, request.getHeight(), request.getWidth());
    if (drawable != null) {
      return Futures.immediateFuture(drawable);
    } else {
      return null;
    }
  }

  private ListenableFuture<Drawable> getOrCreateFuture(final DrawableFetchRequest request) {
    // Returns the pending future when the request is already being fetched; otherwise starts a new
    // fetch.
    return (pendingFetches.containsKey(request))
        ? (ListenableFuture<Drawable>) pendingFetches.get(request)
        : createFetch(request);
  }

  @Override
  ListenableFuture<Drawable> createFetch(final DrawableFetchRequest request) {
    UrlImageFetchParams fetchParams = createFetchParams(request);

    // The cache is checked again before going async; on a hit, the request is dropped from
    // pendingFetches and an immediate future is returned.
    Drawable drawable = urlImageFetcher.getDrawable(fetchParams, request.getHeight(), request.getWidth());
    if (drawable != null) {
      pendingFetches.remove(request);
      return Futures.immediateFuture(drawable);
    } else {
      // On a miss, the drawable comes from the fetcher's asynchronous fetch.
      return urlImageFetcher.getDrawableAsync(fetchParams);
    }
  }

  private UrlImageFetchParams createFetchParams(final DrawableFetchRequest request) {
    // Only the request's own fetch params are used; both extra arguments are null.
    return new UrlImageFetchParams(
        request.buildFetchParams(),
        null,
        null);
  }

  class FutureDrawable extends AbstractChainableFuture<Drawable> {
    private ListenableFuture<Drawable> future;

    FutureDrawable(final ListenableFuture<Drawable> future) {
      this.future = future;
    }

    @Override
    protected void onCancel() {
      // cancel(false) does not interrupt work already running; clearing the reference makes later
      // cancels do nothing.
      if (future != null) {
        future.cancel(false);
        future = null;
      }
    }
  }
}
