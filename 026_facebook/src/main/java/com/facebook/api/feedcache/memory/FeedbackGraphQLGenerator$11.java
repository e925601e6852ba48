/*
 * Runnable that carries out one feedback write on the executor thread and then pushes the change
 * into the caches. It holds the write lock for the whole run, calls the server callable and
 * completes the caller's future with the result. Only after that does it visit the cached unit and
 * hand the lock to the query executor. A failure in the write step marks the lock unsuccessful and
 * fails the future. A failure during the cache update is only logged, because the future has
 * already been set by then.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.executor.GraphQLQueryScheduler;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

class FeedbackGraphQLGenerator$11 implements Runnable {
    final FeedbackGraphQLGenerator outer;
    final GraphQLQueryScheduler.GraphQLWriteLock writeLock;
    final Callable callable;
    final SettableFuture future;
    final String unitId;

    FeedbackGraphQLGenerator$11(FeedbackGraphQLGenerator feedbackGraphQLGenerator, GraphQLQueryScheduler.GraphQLWriteLock graphQLWriteLock, Callable callable, SettableFuture settableFuture, String unitId) {
        this.outer = feedbackGraphQLGenerator;
        this.writeLock = graphQLWriteLock;
        this.callable = callable;
        this.future = settableFuture;
        this.unitId = unitId;
    }

    // Runs the operation under the write lock, publishes its result and then updates the caches.
    @Override
    public void run() {
        try {
            this.writeLock.acquire();
            OperationResult operationResult = (OperationResult) this.callable.call();
            // A non-success result becomes a ServiceException, so it follows the same failure path
            // as a thrown error.
            if (!operationResult.isSuccess()) {
                throw new ServiceException(operationResult);
            }
            // The lock is marked successful before the future completes and before any cache
            // update begins.
            this.writeLock.setSuccessful(true);
            this.future.set(operationResult);
            try {
                // Cache updates start only after the result is published, so a caller may see the
                // result before the caches change. Errors in this block stay in the inner catch
                // and leave the completed future alone.
                this.writeLock.beginCacheUpdate();
                // The unit id is the post id or the like cache id chosen in executeWrite's caller.
                // The lock's visitor rewrites matching feedback inside that memory-cache unit.
                this.outer.feedMemoryCache.visitUnit(this.unitId, this.writeLock.getVisitor());
                this.outer.queryExecutor.applyWriteLock(this.writeLock);
            } catch (Throwable cacheUpdateError) {
                BLog.error(FeedbackGraphQLGenerator.class, "Failed cache update", cacheUpdateError);
            }
        } catch (Throwable writeError) {
            BLog.error(FeedbackGraphQLGenerator.class, "Failed feedback write", writeError);
            this.writeLock.setSuccessful(false);
            // An ExecutionException is unwrapped, so the future carries the underlying cause
            // rather than the wrapper.
            this.future.setException(ServiceException.forException(writeError instanceof ExecutionException ? writeError.getCause() : writeError));
            return;
        } finally {
            // Runs on every path, including the early return after a failure, so the lock is
            // always released.
            this.writeLock.release();
        }
    }
}
