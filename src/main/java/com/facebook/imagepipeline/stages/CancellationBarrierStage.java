package com.facebook.imagepipeline.stages;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * Marks the start ({@link CancellationBarrierStage$Begin}) and the end
 * ({@link CancellationBarrierStage$End}) of the part of a request's chain that fetches and
 * stores the encoded image: a cancel of the request inside it waits until its end. Both pass
 * their input on unchanged.
 */
public abstract class CancellationBarrierStage implements Stage<Object> {
  @Nullable private Stage nextStage;

  @Nullable
  @Override
  public ListenableFuture<ResultWithExtra<Object>> runOperation(
      Object client,
      RequestContext requestContext,
      Priority priority,
      @Nullable Object input) {
    return null;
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
