package com.facebook.imagepipeline.stages;

import com.facebook.imagepipeline.concurrent.FutureLockManager;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * A stage of an unstreamed request that takes ({@link LockStage$Acquire}) or gives back
 * ({@link LockStage$Release}) the lock of a key, so that requests for the same image run the
 * stages between one after another. The request running the stages is the lock's client; the
 * input passes through unchanged.
 */
public abstract class LockStage implements Stage<Object> {
  protected final Object lockKey;
  protected final FutureLockManager futureLockManager;
  @Nullable private Stage nextStage;

  protected LockStage(Object lockKey, FutureLockManager futureLockManager) {
    this.lockKey = Preconditions.checkNotNull(lockKey);
    this.futureLockManager = Preconditions.checkNotNull(futureLockManager);
  }

  @Override
  public Stage setNextStage(@Nullable Stage nextStage) {
    this.nextStage = nextStage;
    return this;
  }

  @Nullable
  @Override
  public Stage nextStageFor(RequestContext requestContext, Object result) {
    return nextStage;
  }
}
