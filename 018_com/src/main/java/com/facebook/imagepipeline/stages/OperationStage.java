/*
 * Adapts one Operation into a pipeline Stage. runOperation casts the untyped input to the
 * operation's input type and passes it to Operation.execute, together with the parameter fixed at
 * construction and the request priority. Stages chain through nextStage: setNextStage sets it and
 * nextStageFor returns it unchanged, whatever the result.
 */
package com.facebook.imagepipeline.stages;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

public class OperationStage<I, P, O> implements Stage<O> {
  /**
   * May be null; it is passed as is to every execute call.
   */
  public final P operationParam;
  public final Operation<I, P, O> operation;

  public Stage nextStage;

  public static <I, P, O> OperationStage<I, P, O> create(
      Operation<I, P, O> operation,
      @Nullable P operationParam) {
    return new OperationStage<I, P, O>(operation, operationParam);
  }

  protected OperationStage(Operation<I, P, O> operation, @Nullable P operationParam) {
    this.operationParam = operationParam;
    // checkNotNull rejects a null operation up front, so runOperation and getOperationName can
    // dereference it without checks.
    this.operation = Preconditions.checkNotNull(operation);
  }

  @Override
  @SuppressWarnings("unchecked")
  public @Nullable ListenableFuture<ResultWithExtra<O>> runOperation(
      Object callerContext,
      RequestContext requestContext,
      Priority priority,
      @Nullable Object input) {
    // The cast is unchecked, so a wrong input type fails only where the operation uses the value;
    // callerContext and requestContext are not used.
    return operation.execute((I) input, operationParam, priority);
  }

  @Override
  public Stage setNextStage(@Nullable Stage nextStage) {
    this.nextStage = nextStage;
    // Returns this so calls can be chained.
    return this;
  }

  @Override
  public @Nullable Stage nextStageFor(RequestContext requestContext, O result) {
    // Neither the request context nor the result affects routing.
    return nextStage;
  }

  @Override
  public String getOperationName() {
    return operation.getClass().getSimpleName();
  }
}
