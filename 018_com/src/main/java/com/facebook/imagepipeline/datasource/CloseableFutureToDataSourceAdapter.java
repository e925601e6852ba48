/*
 * Adapts a future that yields a CloseableReference into a data source whose result reads return
 * clones and whose release closes the reference the future holds. The factory builds the adapter
 * first and then binds the future's callbacks, which move the inherited status to success or
 * failure and notify subscribers.
 */
package com.facebook.imagepipeline.datasource;

import com.facebook.imagepipeline.common.CloseableReference;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class CloseableFutureToDataSourceAdapter<V> extends FutureToDataSourceAdapter {

  public static <V> CloseableFutureToDataSourceAdapter<V> create(
      ListenableFuture<CloseableReference<V>> future) {
    Preconditions.checkNotNull(future);
    CloseableFutureToDataSourceAdapter<V> dataSource =
        new CloseableFutureToDataSourceAdapter<>(future);
    // Binding comes after construction because a future that is already done runs the callback at
    // once on the direct executor, and it must find the subscriber list and status already set up.
    bindFuture(future, dataSource);
    return dataSource;
  }

  private CloseableFutureToDataSourceAdapter(ListenableFuture<CloseableReference<V>> future) {
    super(future);
  }

  /**
   * {@inheritDoc}
   * Return a CloseableReference of the result.
   *
   * @return {@link CloseableReference} or null
   */
  @Override
  public synchronized CloseableReference<V> getResult() {
    if (!hasResult()) {
      return null;
    }

    CloseableReference<V> closeableReference = (CloseableReference<V>) Futures.getUnchecked(future);
    // Each call clones, so the caller owns a separate reference it must close. The reference held
    // by the future stays open until closeResult.
    return (closeableReference != null) ? closeableReference.cloneReference() : null;
  }

  @Override
  protected void closeResult() {
    // closeResult is reached from the inherited close after success, or from onSuccess arriving
    // after close. In both cases the future is done, so getUnchecked does not block.
    Preconditions.checkState(future.isDone());
    CloseableReference<V> closeableReference = (CloseableReference<V>) Futures.getUnchecked(future);
    if (closeableReference != null) {
      closeableReference.close();
    }
  }
}
