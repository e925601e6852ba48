/*
 * Wraps a Guava ListenableFuture as a data source whose result is read directly from the future
 * and whose close step releases nothing.
 */
package com.facebook.imagepipeline.datasource;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class NonCloseableFutureToDataSourceAdapter<V> extends FutureToDataSourceAdapter<V> {
    public static <V> NonCloseableFutureToDataSourceAdapter<V> create(ListenableFuture<V> listenableFuture) {
        Preconditions.checkNotNull(listenableFuture);
        NonCloseableFutureToDataSourceAdapter<V> nonCloseableFutureToDataSourceAdapter = new NonCloseableFutureToDataSourceAdapter(listenableFuture);
        // The constructor is private, so every instance goes through this binding step with its
        // future.
        FutureToDataSourceAdapter.bindFuture(listenableFuture, nonCloseableFutureToDataSourceAdapter);
        return nonCloseableFutureToDataSourceAdapter;
    }

    private NonCloseableFutureToDataSourceAdapter(ListenableFuture<V> listenableFuture) {
        super(listenableFuture);
    }

    @Override
    public synchronized V getResult() {
        // Returns null until hasResult reports a value; getUnchecked rethrows a failed future's
        // checked exception unchecked.
        return !hasResult() ? null : Futures.getUnchecked(this.future);
    }

    /**
     * Closing releases nothing from the result.
     */
    @Override
    protected void closeResult() {
    }
}
