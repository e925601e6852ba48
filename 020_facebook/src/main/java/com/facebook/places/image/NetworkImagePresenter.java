/*
 * Shows network images in ImageViews: each load puts a placeholder in the view, fetches a Drawable
 * through UrlImageFetcher, and has SimpleExecutor deliver the result on the Looper thread. Two
 * view tags carry per-view state: one holds the future of the latest load, used to cancel it and
 * to ignore results of older loads, and the other holds the params of the image now shown, used to
 * skip repeat loads. pendingViews tracks views whose load is open so cancelAll can cancel each
 * before dropping the executor's callbacks.
 */
package com.facebook.places.image;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.places.future.SimpleExecutor;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.UrlImageFetchParams;
import com.facebook.ui.images.fetch.UrlImageFetcher;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

import javax.inject.Inject;

/**
 * This is a class which can be used to set images on views that are obtained from the network
 * using a url string.
 */
@Deprecated
public class NetworkImagePresenter {
  private SimpleExecutor executor;
  private UrlImageFetcher imageFetcher;

  /**
   * Views with a load started and not yet cancelled or successfully delivered.
   */
  private Set<ImageView> pendingViews = Sets.newHashSet();
  boolean fadeEnabled = false;
  /**
   * 0 means unset; failures then show placeholderResId instead.
   */
  int errorResId = 0;
  int placeholderResId = 0;

  private static NetworkImagePresenter create(InjectorLike i) {
    return new NetworkImagePresenter(
        UrlImageFetcher.getInstance(i),
        SimpleExecutor.getInstance(i));
  }

  public static NetworkImagePresenter getInstance(InjectorLike i) {
    return create(i);
  }

  @Inject
  public NetworkImagePresenter(UrlImageFetcher imageFetcher, SimpleExecutor simpleExecutor) {
    this.imageFetcher = imageFetcher;
    this.executor = simpleExecutor;
  }

  public void setPlaceholderResId(int placeholderResId) {
    this.placeholderResId = placeholderResId;
  }

  public void setFadeEnabled(boolean fadeEnabled) {
    this.fadeEnabled = fadeEnabled;
  }

  public void loadUrl(ImageView view, String url) {
    // A null url cancels any pending load, shows the placeholder or nothing, and clears the params
    // tag so a later loadUrl with any url fetches again.
    if (url == null) {
      cancelLoad(view);
      if (placeholderResId == 0) {
        view.setImageDrawable(null);
      } else {
        view.setImageResource(placeholderResId);
      }
      view.setTag(R.id.network_image_presenter_params_tag, null);
      return;
    }
    loadImage(view, FetchImageParams.newBuilder(Uri.parse(url)).setAllowNetworkFetch(true).build());
  }

  public void loadImage(final ImageView view, final FetchImageParams fetchImageParams) {
    // cancel any load already in progress
    cancelLoad(view);

    // avoid repeating a load for the same url when the params match
    FetchImageParams currentImageParams =
        (FetchImageParams) view.getTag(R.id.network_image_presenter_params_tag);
    // The params tag is set only after a successful load, so a match means that image is already
    // on screen and is kept.
    if (currentImageParams != null && currentImageParams.matches(fetchImageParams)) {
      return;
    }

    // show the placeholder until the image arrives
    view.setImageDrawable(createPlaceholder(view.getContext()));
    // Cleared now so the old params can't match while this load is in flight or after it fails.
    view.setTag(R.id.network_image_presenter_params_tag, null);

    UrlImageFetchParams urlImageFetchParams = new UrlImageFetchParams(fetchImageParams);

    // Added before the fetch so cancelLoad and cancelAll can reach this view's future.
    pendingViews.add(view);
    final ListenableFuture<Drawable> future =
      imageFetcher.fetchDrawable(urlImageFetchParams);
    // The future in this tag marks the view's latest load; isStale compares against it to ignore
    // results from superseded loads.
    view.setTag(R.id.network_image_presenter_tag, future);

    // Start time lets onSuccess decide whether to fade in.
    final long startTime = SystemClock.uptimeMillis();
    executor.submit(future, new FutureCallback<Drawable>() {
      @Override
      public void onSuccess(Drawable drawable) {
        long elapsedTime = SystemClock.uptimeMillis() - startTime;
        // A newer load or a cancel replaced the tag, so this result belongs to a superseded load.
        if (isStale(view, future)) {
          return;
        }
        pendingViews.remove(view);
        if (drawable == null) {
          // A null Drawable is handled as a failure; the view has already left pendingViews above.
          onFailure(new RuntimeException("recevied null drawable from ImageFetcher"));
        } else {
          // Example: with fading on, a fetch taking 120 ms crossfades from a fresh placeholder to
          // the image over 200 ms, while one taking 30 ms is set at once.
          if (drawable != null &&
              fadeEnabled &&
              elapsedTime > 50) { // only fade in when the image took longer than 50 ms
            Drawable placeholderDrawable = createPlaceholder(view.getContext());
            TransitionDrawable transitionDrawable =
                new TransitionDrawable(new Drawable[] {
                    placeholderDrawable, drawable });
            view.setImageDrawable(transitionDrawable);
            transitionDrawable.startTransition(200);
          } else {
            view.setImageDrawable(drawable);
          }
          // Recording the params lets a later loadImage with matching params return early.
          view.setTag(R.id.network_image_presenter_params_tag, fetchImageParams);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        if (!isStale(view, future)) {
          // Shows errorResId, or placeholderResId when errorResId is 0.
          view.setImageResource(
              errorResId == 0 ? placeholderResId : errorResId);
        }
      }
    });
  }

  private Drawable createPlaceholder(Context context) {
    // ColorDrawable(0) is fully transparent, so a missing placeholder leaves the view blank.
    return placeholderResId != 0 ? context.getResources().getDrawable(placeholderResId) :
      new ColorDrawable(0);
  }

  public void cancelAll() {
    // Iterates over a copy because cancelLoad removes views from pendingViews.
    Set<ImageView> views = Sets.newHashSet(pendingViews);
    for (ImageView view : views) {
      cancelLoad(view);
    }
    // Then drops every callback in the executor, including results already fetched but not yet
    // delivered.
    executor.cancelAll();
  }

  private void cancelLoad(ImageView view) {
    // Views without an open load, such as ones whose image was set, are left untouched.
    if (pendingViews.contains(view)) {
      ListenableFuture<Drawable> pendingFuture =
          (ListenableFuture<Drawable>) view.getTag(R.id.network_image_presenter_tag);

      if (pendingFuture != null) {
        // cancel(false) does not interrupt a running fetch; clearing the tag makes any late result
        // stale.
        pendingFuture.cancel(false);
        view.setTag(R.id.network_image_presenter_tag, null);
        pendingViews.remove(view);
      }
    }
  }

  private boolean isStale(ImageView view, ListenableFuture<Drawable> future) {
    // The view's tag no longer points at this future once another load started or it was cancelled
    return view.getTag(R.id.network_image_presenter_tag) != future;
  }
}
