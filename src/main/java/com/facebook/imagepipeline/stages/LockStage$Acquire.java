/*
 * Takes the lock of lockKey for the client before later stages run. runOperation asks
 * futureLockManager.acquire for a future and maps its completion to a result that holds the
 * stage's unchanged input.
 */
package com.facebook.imagepipeline.stages;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.concurrent.FutureLockManager;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;

/**
 * Waits for the lock of the key; its result, once the lock is held, is its input.
 */
public class LockStage$Acquire extends LockStage {

  public LockStage$Acquire(Object lockKey, FutureLockManager futureLockManager) {
    super(lockKey, futureLockManager);
  }

  @Override
  public ListenableFuture<ResultWithExtra<Object>> runOperation(
      Object client,
      RequestContext requestContext,
      Priority priority,
      @Nullable final Object input) {
    // If the acquire future fails or is cancelled, Futures.transform passes that on and no result
    // is made; directExecutor runs the small mapping on whichever thread completes the lock
    // future.
    return Futures.transform(
        futureLockManager.acquire(lockKey, client, priority),
        new Function<Void, ResultWithExtra<Object>>() {
          @Override
          public ResultWithExtra<Object> apply(@Nullable Void held) {
            // The Void from the lock is dropped; input is final so this inner function can return
            // it.
            return ResultWithExtra.of(input);
          }
        },
        MoreExecutors.directExecutor());
  }

  @Override
  public String getOperationName() {
    return "AcquireLock";
  }
}
