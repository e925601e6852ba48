package com.facebook.imagepipeline.stages;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * The last stage of a request: a prefetch only fills the caches, so its result is closed here and
 * the request ends with null; any other request passes its result on to the caller.
 */
public class ConsumeIfPrefetchStage implements Stage<Object> {
  @Nullable private Stage nextStage;

  @Nullable
  @Override
  public ListenableFuture<ResultWithExtra<Object>> runOperation(
      Object client,
      RequestContext requestContext,
      Priority priority,
      @Nullable Object input) {
    if (!requestContext.isPrefetch()) {
      return null;
    }
    if (input instanceof CloseableReference) {
      CloseableReference.closeSafely((CloseableReference<?>) input);
    }
    return Futures.immediateFuture(ResultWithExtra.<Object>of(null));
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
    return "ConsumeIfPrefetch";
  }
}
