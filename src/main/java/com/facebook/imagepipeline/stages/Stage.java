package com.facebook.imagepipeline.stages;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * A link in the chain of an unstreamed request: runs its work on the output of the stage before
 * and names the stage to run next for the result.
 */
public interface Stage<O> {

  /**
   * Starts the stage's work for the client (the request running the stages); null when the stage
   * has nothing to run (its input passes on).
   */
  @Nullable
  ListenableFuture<ResultWithExtra<O>> runOperation(
      Object client,
      RequestContext requestContext,
      Priority priority,
      @Nullable Object input);

  Stage setNextStage(@Nullable Stage nextStage);

  /** The stage to run on the result, or null when the request is done. */
  @Nullable
  Stage nextStageFor(RequestContext requestContext, O result);

  String getOperationName();
}
