package com.facebook.imagepipeline.orchestrator;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.concurrent.FutureLockManager;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.request.UnstreamedRequest;
import com.facebook.imagepipeline.stages.Stage;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Runs an unstreamed request: its stages one after the other, each on the result of the one
 * before, until a stage names no next one; the last result is this future's value. A failing
 * stage fails the request; cancelling the request cancels the stage running.
 */
public class UnstreamedRequestFuture extends AbstractFuture<Object> {
  public final String requestId;
  public final UnstreamedRequest request;
  public final RequestContext requestContext;
  public final Priority priority;
  public final CallerContext callerContext;
  public final FutureLockManager futureLockManager;
  /** The stage running, or the last one run. */
  @Nullable public volatile Stage currentStage;

  private final ExecutorService executorService;
  private final MonotonicClock clock;
  private final ForwardingListener listeners = new ForwardingListener();
  @GuardedBy("this") @Nullable private ListenableFuture<?> stageFuture;
  /** Set while the stages between a cancellation barrier's begin and end run. */
  @GuardedBy("this") private boolean inCancellationBarrier;
  /** A cancel asked for inside the barrier, done when the barrier ends. */
  @GuardedBy("this") private boolean cancelDeferred;

  public UnstreamedRequestFuture(
      String requestId,
      UnstreamedRequest request,
      RequestContext requestContext,
      Priority priority,
      CallerContext callerContext,
      ExecutorService executorService,
      MonotonicClock clock,
      FutureLockManager futureLockManager) {
    this.requestId = requestId;
    this.request = request;
    this.requestContext = requestContext;
    this.priority = priority;
    this.callerContext = callerContext;
    this.executorService = executorService;
    this.clock = clock;
    this.futureLockManager = futureLockManager;
  }

  public void addListener(Listener listener) {
    listeners.addListener(listener);
  }

  /** Starts running the stages on the executor. */
  public void submit() {
    listeners.onBeforeRequestSubmit(this);
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        listeners.onBeforeRequestStart(UnstreamedRequestFuture.this);
        runStage(request.getFirstStage(), null);
      }
    });
  }

  @SuppressWarnings("unchecked")
  private void runStage(@Nullable final Stage stage, @Nullable final Object input) {
    if (isDone()) {
      // No one takes the result of a cancelled or failed request.
      if (input instanceof CloseableReference) {
        CloseableReference.closeSafely((CloseableReference<?>) input);
      }
      return;
    }
    if (stage == null) {
      listeners.onRequestSuccess(this, clock.now());
      set(input);
      return;
    }
    currentStage = stage;
    listeners.onBeforeRunNextStage(this);
    listeners.onBeforeStageSubmit(this);
    ListenableFuture<ResultWithExtra<Object>> future;
    try {
      // The request is the client of any lock a stage takes.
      future = stage.runOperation(this, requestContext, priority, input);
    } catch (RuntimeException e) {
      onStageFailure(e);
      return;
    }
    listeners.onAfterStageSubmit(this);
    if (future == null) {
      runStage(stage.nextStageFor(requestContext, input), input);
      return;
    }
    synchronized (this) {
      stageFuture = future;
    }
    Futures.addCallback(future, new FutureCallback<ResultWithExtra<Object>>() {
      @Override
      public void onSuccess(@Nullable ResultWithExtra<Object> result) {
        long now = clock.now();
        listeners.onStageDone(UnstreamedRequestFuture.this, now);
        listeners.onStageSuccess(
            UnstreamedRequestFuture.this, now, result == null ? null : result.extra);
        Object value = result == null ? null : result.value;
        runStage(stage.nextStageFor(requestContext, value), value);
      }

      @Override
      public void onFailure(Throwable t) {
        listeners.onStageDone(UnstreamedRequestFuture.this, clock.now());
        if (t instanceof CancellationException) {
          listeners.onStageCancellation(UnstreamedRequestFuture.this, clock.now(), isCancelled());
          cancel(false);
        } else {
          onStageFailure(t);
        }
      }
    }, MoreExecutors.directExecutor());
  }

  private void onStageFailure(Throwable t) {
    long now = clock.now();
    listeners.onStageFailure(this, now, t);
    listeners.onRequestFailure(this, now, t);
    futureLockManager.releaseAll(this);
    setException(t);
  }

  /**
   * From now until {@link #exitCancellationBarrier()} a cancel waits: the stages between (the
   * fetch and the storing of the image) run to the end, so their work is not lost.
   */
  public synchronized void enterCancellationBarrier() {
    inCancellationBarrier = true;
  }

  /** Ends the barrier; a cancel asked for inside it happens now. */
  public void exitCancellationBarrier() {
    boolean cancel;
    synchronized (this) {
      inCancellationBarrier = false;
      cancel = cancelDeferred;
      cancelDeferred = false;
    }
    if (cancel) {
      cancel(false);
    }
  }

  /** Inside a cancellation barrier the cancel is deferred to its end, and this gives false. */
  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    if (isDone()) {
      return false;
    }
    synchronized (this) {
      if (inCancellationBarrier) {
        cancelDeferred = true;
        return false;
      }
    }
    listeners.onRequestCancellationBegin(this, clock.now());
    ListenableFuture<?> running;
    synchronized (this) {
      running = stageFuture;
    }
    boolean cancelled = super.cancel(mayInterruptIfRunning);
    if (running != null) {
      running.cancel(mayInterruptIfRunning);
    }
    futureLockManager.releaseAll(this);
    listeners.onRequestCancellationCompletion(this, clock.now());
    return cancelled;
  }
}
