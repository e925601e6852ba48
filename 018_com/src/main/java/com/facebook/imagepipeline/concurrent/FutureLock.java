/*
 * Serializes work among clients with a future-based lock that queues them by arrival and tracks a
 * priority per client. acquire adds a client and returns a future that is done once the client
 * reaches the head; release removes it, cancels its future if still pending, and completes the new
 * head's future. When the highest priority among clients changes, the current holder is told
 * through onPriorityChanged if it is a PriorityListener. Map updates happen under the object's
 * monitor, while completion, cancellation and notification are posted to the caller's executor
 * outside it.
 */
package com.facebook.imagepipeline.concurrent;

import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.prioritization.PriorityListener;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public class FutureLock {
    @VisibleForTesting
    @GuardedBy("this")
    final LinkedHashMap<Object, FutureWithPriority> clients = Maps.newLinkedHashMap();

    public ListenableFuture<Void> acquire(Object client, Priority priority, Executor executor) {
        PriorityListener nextListener = null;
        Preconditions.checkNotNull(client);
        Preconditions.checkNotNull(executor);
        SettableFuture<Void> future = SettableFuture.create();
        FutureWithPriority futureWithPriority = new FutureWithPriority(future, priority);
        synchronized (this) {
            // A client may appear only once, so acquiring again before release fails with
            // IllegalStateException.
            Preconditions.checkState(!this.clients.containsKey(client), "client has already acquired or is still pending the lock");
            Priority highestPriority = getHighestPriority();
            // An empty map means no one holds the lock, so the new client's future is completed at
            // once and it becomes the head.
            if (this.clients.isEmpty()) {
                future.set(null);
            }
            this.clients.put(client, futureWithPriority);
            // The holder is notified only when the maximum priority moved, for example when a
            // waiter joins with a priority above every existing one.
            if (highestPriority != getHighestPriority()) {
                nextListener = getNextListener();
            }
        }
        // A client that became holder through this very call is not told of its own arrival.
        if (nextListener != client) {
            notifyListener(nextListener, executor);
        }
        return future;
    }

    /**
     * Returns true if no client holds or waits for the lock any more.
     */
    public boolean release(Object client, Executor executor) {
        Preconditions.checkNotNull(client);
        Preconditions.checkNotNull(executor);
        SettableFuture<Void> releasedFuture;
        SettableFuture<Void> nextFuture;
        PriorityListener nextListener;
        synchronized (this) {
            Preconditions.checkArgument(this.clients.containsKey(client), "client is not recognized");
            Priority highestPriority = getHighestPriority();
            releasedFuture = this.clients.remove(client).future;
            // The new head is the oldest remaining client; when the released client was not the
            // holder, the head's future is already done and completeFuture skips it.
            nextFuture = !this.clients.isEmpty() ? this.clients.values().iterator().next().future : null;
            nextListener = highestPriority != getHighestPriority() ? getNextListener() : null;
        }
        // A waiter that leaves before its turn has its future cancelled without interruption
        // rather than completed.
        cancelFuture(releasedFuture, executor);
        completeFuture(nextFuture, executor);
        if (nextListener != client) {
            notifyListener(nextListener, executor);
        }
        return !hasClients();
    }

    public void setPriority(Object client, Priority priority, Executor executor) {
        Preconditions.checkNotNull(client);
        Preconditions.checkNotNull(executor);
        PriorityListener nextListener;
        synchronized (this) {
            Preconditions.checkArgument(this.clients.containsKey(client), "client is not recognized");
            FutureWithPriority futureWithPriority = this.clients.get(client);
            // An unchanged priority returns early with no notification.
            if (futureWithPriority.priority == priority) {
                return;
            }
            Priority highestPriority = getHighestPriority();
            futureWithPriority.priority = priority;
            this.clients.put(client, futureWithPriority);
            nextListener = highestPriority != getHighestPriority() ? getNextListener() : null;
        }
        if (nextListener != client) {
            notifyListener(nextListener, executor);
        }
    }

    /**
     * Folds every client's priority into LOW through Priority.getHigherPriority, so an empty lock
     * reports LOW.
     */
    public synchronized Priority getHighestPriority() {
        Priority priority;
        priority = Priority.LOW;
        for (FutureWithPriority futureWithPriority : this.clients.values()) {
            priority = Priority.getHigherPriority(priority, futureWithPriority.priority);
        }
        return priority;
    }

    @Nullable
    private PriorityListener getNextListener() {
        // The listener notified is the current head, not the client whose change triggered it; a
        // holder that is not a PriorityListener yields null and no callback.
        Object holder = getLockHolder();
        return holder instanceof PriorityListener ? (PriorityListener) holder : null;
    }

    private static void notifyListener(@Nullable final PriorityListener listener, Executor executor) {
        if (listener != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onPriorityChanged();
                }
            });
        }
    }

    private static void completeFuture(@Nullable final SettableFuture<Void> future, Executor executor) {
        if (future != null && !future.isDone()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    future.set(null);
                }
            });
        }
    }

    private static void cancelFuture(@Nullable final SettableFuture<Void> future, Executor executor) {
        if (future != null && !future.isDone()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    future.cancel(false);
                }
            });
        }
    }

    public synchronized boolean hasClients() {
        return !this.clients.isEmpty();
    }

    @Nullable
    public synchronized Object getLockHolder() {
        Object next;
        if (this.clients.isEmpty()) {
            next = null;
        } else {
            next = this.clients.keySet().iterator().next();
        }
        return next;
    }
}
