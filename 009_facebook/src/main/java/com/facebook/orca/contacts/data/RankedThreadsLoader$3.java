/*
 * Delivers the build job's outcome on the UI executor. Each path clears the loader's
 * pendingResultFuture and completes the SettableFuture that fetchThreads returned. It then tells
 * the loader's callback, if one is set, with the Results on success or with the logged error on
 * failure.
 */
package com.facebook.orca.contacts.data;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.debug.log.BLog;
import com.google.common.util.concurrent.SettableFuture;

class RankedThreadsLoader$3 extends AbstractDisposableFutureCallback {
    final RankedThreadsLoader loader;
    final SettableFuture future;
    final RankedThreadsLoader$Params params;

    RankedThreadsLoader$3(RankedThreadsLoader loader, SettableFuture settableFuture, RankedThreadsLoader$Params rankedThreadsLoader$Params) {
        this.loader = loader;
        this.future = settableFuture;
        this.params = rankedThreadsLoader$Params;
    }

    protected final void onSuccessfulResult(Object result) {
        deliverResults((RankedThreadsLoader$Results) result);
    }

    private void deliverResults(RankedThreadsLoader$Results result) {
        // Cleared before notifying, so a cancel() made from inside the callback finds nothing
        // pending.
        this.loader.pendingResultFuture = null;
        this.future.set(result);
        // The callback is null-checked here, although load() itself calls it without a check.
        if (this.loader.callback != null) {
            this.loader.callback.onLoadSucceeded(this.params, result);
        }
    }

    protected final void onNonCancellationFailure(Throwable throwable) {
        this.loader.pendingResultFuture = null;
        BLog.error(RankedThreadsLoader.logClass, "fetchRankedThreadsAsync failed", throwable);
        // The future fails with the same throwable that is passed to onLoadFailed.
        this.future.setException(throwable);
        if (this.loader.callback != null) {
            this.loader.callback.onLoadFailed(this.params, throwable);
        }
    }
}
