/*
 * Loads a minutiae icon image asynchronously and reports it to a Callback through the UI thread
 * executor. fetchIcon submits a request tagged with the caller context to the image executor. It
 * then attaches a callback that sends success to deliverImage and failure to deliverError. Both
 * delivery methods are public so they can be driven directly, and both tolerate a null callback.
 */
package com.facebook.composer.metatext;

import android.net.Uri;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.fetch.FetchImageExecutor;
import com.facebook.ui.images.fetch.FetchImageRequest;
import com.facebook.ui.images.fetch.FetchedImage;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class MinutiaeIconFetcher {

  FetchImageExecutor imageExecutor;
  /**
   * The future's callbacks run on this executor, so Callback methods run on the UI thread.
   */
  ExecutorService uiExecutor;

  private static MinutiaeIconFetcher createInstance(final InjectorLike injector) {
    return new MinutiaeIconFetcher(
        FetchImageExecutor.getInstance(injector),
        (ExecutorService) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(
            injector));
  }

  public static MinutiaeIconFetcher getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public MinutiaeIconFetcher(FetchImageExecutor imageExecutor, @ForUiThread ExecutorService uiExecutor) {
    this.imageExecutor = imageExecutor;
    this.uiExecutor = uiExecutor;
  }

  public void fetchIcon(final Uri uri, CallerContext cc, final Callback callback) {
    ListenableFuture<FetchedImage> fetchImageFuture = imageExecutor.fetchImage(
        FetchImageRequest.newBuilder(uri).setCallerContext(cc).build());

    // The callback is attached after the request starts, and Futures.addCallback still invokes it
    // if the future has already completed.
    Futures.addCallback(
        fetchImageFuture,
        new FutureCallback<FetchedImage>() {
          @Override
          public void onSuccess(FetchedImage result) {
            deliverImage(result, uri, callback);
          }

          @Override
          public void onFailure(Throwable t) {
            deliverError(t, callback);
          }
        },
        uiExecutor);
  }

  public static interface Callback {
    public void onIconLoaded(MinutiaeIcon minutiaeIcon);
    public void onError(Throwable t);
  }

  @VisibleForTesting
  public void deliverImage(FetchedImage iconImage, Uri uri, Callback callback) {
    // A fetched image whose source is ERROR is dropped without notice: neither onIconLoaded nor
    // onError is called.
    if (callback != null && iconImage.getSource() != FetchedImage.Source.ERROR) {
      // The URI is kept with the bitmap so the formatter can match the icon against the Uri span
      // it belongs to.
      callback.onIconLoaded(new MinutiaeIcon(iconImage.getBitmap(), uri));
    }
  }

  @VisibleForTesting
  public void deliverError(Throwable t, Callback callback) {
    if (callback != null) {
      callback.onError(t);
    }
  }
}
