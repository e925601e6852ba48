package com.facebook.imagepipeline.stages;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * Where the branches of a request's chain join again (a cache hit and the chain run on a miss):
 * runs nothing and passes its input on to the one next stage.
 */
public class BuilderMuxStage implements Stage<Object> {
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

  @Override
  public String getOperationName() {
    return "Mux";
  }
}
