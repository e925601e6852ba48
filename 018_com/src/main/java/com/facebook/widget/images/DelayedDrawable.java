package com.facebook.widget.images;

import android.graphics.drawable.Drawable;

import com.facebook.common.executors.ForUiThread;
import com.facebook.debug.log.BLog;
import com.facebook.drawablehierarchy.drawable.ForwardingDrawable;
import com.facebook.inject.Assisted;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * A drawable which wraps a placeholder drawable and switches to the fetched drawable
 * once the fetch has finished.
 */
@Deprecated
public class DelayedDrawable extends ForwardingDrawable {
  static final Class<?> logTag = DelayedDrawable.class;

  private final int width;
  private final int height;
  private final Executor executor;

  /**
   * Set only on success. A failure or cancellation leaves the placeholder showing and this false.
   */
  boolean loaded;

  /**
   * Constructs a DelayedDrawable with the specified width and height.
   */
  @Inject
  public DelayedDrawable(@ForUiThread Executor executor,
                         @Assisted Drawable placeholderDrawable,
                         @Assisted final ListenableFuture<Drawable> fetchingDrawableFuture,
                         @Assisted Integer width,
                         @Assisted Integer height) {
    super(placeholderDrawable);
    // These fixed values are reported as the intrinsic size, whatever the placeholder or fetched
    // drawable report.
    this.width = width;
    this.height = height;
    this.executor = executor;
    this.loaded = false;

    Futures.addCallback(fetchingDrawableFuture, new FutureCallback<Drawable>() {
      @Override
      public void onSuccess(Drawable result) {
        loaded = true;
        setCurrent(result);
      }

      @Override
      public void onFailure(Throwable thrown) {
        // Cancellation is not logged; only other failures are.
        if (!(thrown instanceof CancellationException)) {
          BLog.error(logTag, "Failure updating DelayedDrawable", thrown);
        }
      }
    }, chooseCallbackExecutor(fetchingDrawableFuture));
  }

  /**
   * Decided once at construction; a future that completes later always reports on the UI thread
   * executor.
   */
  private Executor chooseCallbackExecutor(ListenableFuture<Drawable> fetchingDrawableFuture) {
    // A future that is already done does not go through the UI thread executor.
    return fetchingDrawableFuture.isDone() ? MoreExecutors.directExecutor() : executor;
  }

  /**
   * @return true if and only if the underlying drawable has been delivered.
   */
  public boolean isLoaded() {
    return loaded;
  }

  @Override
  public int getIntrinsicWidth() {
    return width;
  }

  @Override
  public int getIntrinsicHeight() {
    return height;
  }

}
