/*
 * Tests how cancelling an UnstreamedRequestFuture interacts with a pair of
 * CancellationBarrierStage stages. Stages are chained with setNextStage. Each FutureStage records
 * that it ran and returns a SettableFuture that the test completes. Both executors are direct, so
 * submit runs the chain on the test thread until it reaches a stage whose future is still pending.
 */
package com.facebook.imagepipeline.orchestrator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.concurrent.FutureLockManager;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.request.UnstreamedRequest;
import com.facebook.imagepipeline.stages.CancellationBarrierStage$Begin;
import com.facebook.imagepipeline.stages.CancellationBarrierStage$End;
import com.facebook.imagepipeline.stages.Stage;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import javax.annotation.Nullable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A request cancelled while its fetch-and-store part runs is cancelled only when that part ends;
 * the stages after it don't run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnstreamedRequestFutureTest {

  /** A stage whose work is a future the test completes. */
  static class FutureStage implements Stage<Object> {
    final SettableFuture<ResultWithExtra<Object>> future = SettableFuture.create();
    boolean ran;
    /**
     * nextStageFor returns this whatever the result, so the chain is fixed only by setNextStage.
     */
    @Nullable Stage next;

    @Override
    public ListenableFuture<ResultWithExtra<Object>> runOperation(
        Object client, RequestContext requestContext, Priority priority, @Nullable Object input) {
      ran = true;
      return future;
    }

    @Override
    public Stage setNextStage(@Nullable Stage nextStage) {
      next = nextStage;
      return this;
    }

    @Nullable
    @Override
    public Stage nextStageFor(RequestContext requestContext, Object result) {
      return next;
    }

    @Override
    public String getOperationName() {
      return "Test";
    }
  }

  private static UnstreamedRequestFuture newRequest(Stage firstStage) {
    // The clock always reads zero and both executors run tasks on the calling thread, so every
    // step happens inside the test's own calls.
    return new UnstreamedRequestFuture(
        "1",
        new UnstreamedRequest(firstStage, null),
        Orchestrator.fullFetch,
        Priority.MEDIUM,
        new CallerContext(UnstreamedRequestFutureTest.class),
        MoreExecutors.newDirectExecutorService(),
        new MonotonicClock() {
          @Override
          public long now() {
            return 0;
          }
        },
        new FutureLockManager(MoreExecutors.newDirectExecutorService()));
  }

  @Test
  public void cancelInsideTheBarrierWaitsForItsEnd() {
    FutureStage fetch = new FutureStage();
    FutureStage after = new FutureStage();
    // The chain is begin, fetch, end, after. Fetch is linked to end once end exists.
    Stage begin = new CancellationBarrierStage$Begin().setNextStage(fetch);
    Stage end = new CancellationBarrierStage$End().setNextStage(after);
    fetch.setNextStage(end);
    UnstreamedRequestFuture request = newRequest(begin);
    // Runs begin, then stops at fetch, whose future is pending.
    request.submit();

    // Inside the barrier, cancel reports false and leaves both the request and the fetch future
    // uncancelled.
    assertFalse(request.cancel(true));
    assertFalse(request.isCancelled());
    assertFalse(fetch.future.isCancelled());

    // Completing the fetch carries the chain to the barrier end. There the held-back cancel takes
    // effect, and the stage after it is never run.
    fetch.future.set(ResultWithExtra.<Object>of("bytes"));
    assertTrue(request.isCancelled());
    assertFalse(after.ran);
  }

  @Test
  public void cancelOutsideABarrierCancelsTheRunningStage() {
    FutureStage fetch = new FutureStage();
    UnstreamedRequestFuture request = newRequest(fetch);
    request.submit();

    // With no barrier, the cancel succeeds at once and reaches the pending stage future.
    assertTrue(request.cancel(true));
    assertTrue(fetch.future.isCancelled());
  }
}
