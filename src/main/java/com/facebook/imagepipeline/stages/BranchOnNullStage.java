package com.facebook.imagepipeline.stages;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.orchestrator.RequestContext$RequestLevel;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * Follows a cache lookup: a result goes on to the non-null stage; no result (a miss) goes to the
 * null stage, which runs the levels below the cache, if the request may go below the cache's
 * level. A request that stops at that level ends the miss at the non-null stage, with null.
 */
public class BranchOnNullStage implements Stage<Object> {
  private final Stage nonNullStage;
  @Nullable private final Stage nullStage;
  private final RequestContext$RequestLevel level;

  public BranchOnNullStage(
      Stage nonNullStage, @Nullable Stage nullStage, RequestContext$RequestLevel level) {
    this.nonNullStage = Preconditions.checkNotNull(nonNullStage);
    this.nullStage = nullStage;
    this.level = Preconditions.checkNotNull(level);
  }

  @Nullable
  @Override
  public ListenableFuture<ResultWithExtra<Object>> runOperation(
      Object client,
      RequestContext requestContext,
      Priority priority,
      @Nullable Object input) {
    return null;
  }

  /** The branches are fixed at construction. */
  @Override
  public Stage setNextStage(@Nullable Stage nextStage) {
    throw new UnsupportedOperationException("BranchOnNullStage has fixed next stages");
  }

  @Nullable
  @Override
  public Stage nextStageFor(RequestContext requestContext, @Nullable Object result) {
    if (result == null && nullStage != null && requestContext.getLevel().goesBelow(level)) {
      return nullStage;
    }
    return nonNullStage;
  }

  @Override
  public String getOperationName() {
    return "BranchOnNull";
  }
}
