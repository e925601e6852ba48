/*
 * Builds DelayedDrawable objects for assisted injection, pairing each caller's placeholder, future
 * and size with a UI-thread executor looked up through this provider.
 */
package com.facebook.widget.images;

import android.graphics.drawable.Drawable;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * An assisted provider for DelayedDrawable instances.
 */
public class DelayedDrawableProvider extends AbstractAssistedProvider<DelayedDrawable> {
  public DelayedDrawable create(
      Drawable placeholderDrawable,
      ListenableFuture<Drawable> fetchingDrawableFuture,
      Integer width,
      Integer height) {
    // The UI-thread service is cast to a plain Executor; DelayedDrawable runs its completion
    // callback on it unless the future is already done.
    return new DelayedDrawable(
        (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(
            this),
        placeholderDrawable,
        fetchingDrawableFuture,
        width,
        height);
  }
}
