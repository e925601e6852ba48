/*
 * Gives the lock of lockKey back for the client as soon as the stage runs. runOperation returns
 * null, so nothing is awaited and the input flows on to the next stage.
 */
package com.facebook.imagepipeline.stages;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.concurrent.FutureLockManager;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * Gives the lock of the key back at once; the input passes on to the next stage.
 */
public class LockStage$Release extends LockStage {

  public LockStage$Release(Object lockKey, FutureLockManager futureLockManager) {
    super(lockKey, futureLockManager);
  }

  @Nullable
  @Override
  public ListenableFuture<ResultWithExtra<Object>> runOperation(
      Object client,
      RequestContext requestContext,
      Priority priority,
      @Nullable Object input) {
    // Called before returning, so the lock is already given back when the next stage starts.
    futureLockManager.release(lockKey, client);
    return null;
  }

  @Override
  public String getOperationName() {
    return "ReleaseLock";
  }
}
