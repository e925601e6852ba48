package com.facebook.imagepipeline.stages;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.orchestrator.UnstreamedRequestFuture;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * The start of a request's fetch-and-store part: from here a cancel of the request waits until
 * the part's end.
 */
public class CancellationBarrierStage$Begin extends CancellationBarrierStage {
  @Nullable
  @Override
  public ListenableFuture<ResultWithExtra<Object>> runOperation(
      Object client,
      RequestContext requestContext,
      Priority priority,
      @Nullable Object input) {
    if (client instanceof UnstreamedRequestFuture) {
      ((UnstreamedRequestFuture) client).enterCancellationBarrier();
    }
    return null;
  }

  @Override
  public String getOperationName() {
    return "CancellationBarrierBegin";
  }
}
