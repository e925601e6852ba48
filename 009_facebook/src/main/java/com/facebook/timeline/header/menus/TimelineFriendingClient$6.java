/*
 * Callback for the see-first change made by updateSecondarySubscribeStatus: both outcomes reload
 * the cached statuses from the header and settle the future that updateSubscribeStatus returned.
 */
package com.facebook.timeline.header.menus;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.CancellationException;

class TimelineFriendingClient$6 implements FutureCallback<Void> {
    final SettableFuture future;
    final TimelineFriendingClient client;

    TimelineFriendingClient$6(TimelineFriendingClient timelineFriendingClient, SettableFuture settableFuture) {
        this.client = timelineFriendingClient;
        this.future = settableFuture;
    }

    @Override
    public void onSuccess(Void result) {
        completeFuture(result);
    }

    private void completeFuture(Void result) {
        // The refetch is requested and the cached statuses are reloaded before the future
        // completes.
        this.client.dataFetcher.getHeaderFetcher().refetch();
        this.client.loadSubscribeStatuses();
        this.future.set(result);
    }

    @Override
    public void onFailure(Throwable t) {
        // No local state is reverted on this path; cancellation skips the refetch, and the future
        // carries the error.
        if (!(t instanceof CancellationException)) {
            this.client.dataFetcher.getHeaderFetcher().refetch();
        }
        this.client.loadSubscribeStatuses();
        this.future.setException(t);
    }
}
