/*
 * Counts pipeline request and stage events into RequestStatsCounters, but only while
 * IsPipelineInstrumentationEnabledProvider reports YES; under UNSET or NO an event is dropped.
 * Request events use fixed keys. Stage events build the key from the stage name plus a suffix, so
 * a stage "decode" feeds decode_submitted, decode_successful, decode_failed and decode_cancelled.
 * Each callback holds this listener's lock while it asks the provider, which may re-query the
 * analytics config on that call.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.TriState;
import com.facebook.imagepipeline.orchestrator.ProgressListener;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A {@link ProgressListener} to keep track of requests that went through the pipeline.
 */
@Singleton
public class RequestStatsListener implements ProgressListener {
  private final IsPipelineInstrumentationEnabledProvider pipelineEnabledProvider;
  private final RequestStatsCounters counters;

  /**
   * Both dependencies come from their own getInstance with the same injector, so the provider and
   * counters are the shared instances other code also sees.
   */
  private static RequestStatsListener create(InjectorLike injector) {
    return new RequestStatsListener(
        IsPipelineInstrumentationEnabledProvider.getInstance(injector),
        RequestStatsCounters.getInstance(injector));
  }

  private static RequestStatsListener instance;
  public static RequestStatsListener getInstance(@Nullable InjectorLike injector) {
    synchronized (RequestStatsListener.class) {
      if (instance == null && injector != null) {
        ScopeSet scope = ScopeSet.get();
        byte scopeMask = scope.enterSingletonScope();
        try {
          SingletonScope scopeComponent = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scopeComponent.enterScope();
          try {
            instance = create(injector.getInjector());
          } finally {
            scopeComponent.exitScope(stack);
          }
        } finally {
          scope.exitScope(scopeMask);
        }
      }
    }
    return instance;
  }

  @Inject
  public RequestStatsListener(
      IsPipelineInstrumentationEnabledProvider pipelineEnabledProvider,
      RequestStatsCounters counters) {
    this.pipelineEnabledProvider = pipelineEnabledProvider;
    this.counters = counters;
  }

  @Override
  public synchronized void onRequestSubmit(
      String requestId,
      CallerContext callerContext,
      RequestContext requestContext) {
    // Testing for YES rather than "not NO" means events arriving before the config is ready are
    // not counted.
    if (pipelineEnabledProvider.getState() == TriState.YES) {
      counters.increment("request_submitted", 1);
    }
  }

  @Override
  public synchronized void onStageSubmit(String requestId, String stage) {
    if (pipelineEnabledProvider.getState() == TriState.YES) {
      // Plain string concatenation: a null stage yields the key "null_submitted" rather than an
      // exception.
      counters.increment(stage + "_submitted", 1);
    }
  }

  @Override
  public synchronized void onStageSuccess(
      String requestId,
      String stage,
      long elapsedTime,
      @Nullable ImmutableMap<String, String> extraMap) {
    if (pipelineEnabledProvider.getState() == TriState.YES) {
      counters.increment(stage + "_successful", 1);
    }
  }

  @Override
  public synchronized void onStageFailure(
      String requestId,
      String stage,
      long elapsedTime,
      Throwable throwable) {
    if (pipelineEnabledProvider.getState() == TriState.YES) {
      counters.increment(stage + "_failed", 1);
    }
  }

  @Override
  public synchronized void onStageCancellation(
      String requestId,
      String stage,
      long elapsedTime,
      boolean success) {
    // Counted as cancelled whatever the success flag says.
    if (pipelineEnabledProvider.getState() == TriState.YES) {
      counters.increment(stage + "_cancelled", 1);
    }
  }

  @Override
  public synchronized void onRequestSuccess(String requestId, long elapsedTime) {
    if (pipelineEnabledProvider.getState() == TriState.YES) {
      counters.increment("request_successful", 1);
    }
  }

  @Override
  public synchronized void onRequestFailure(String requestId, long elapsedTime, Throwable throwable) {
    if (pipelineEnabledProvider.getState() == TriState.YES) {
      counters.increment("request_failed", 1);
    }
  }

  @Override
  public synchronized void onRequestCancellationBegin(String requestId, long elapsedTime) {
    // A cancellation is counted when it begins, so the completion callback below adds nothing and
    // each cancellation is counted once.
    if (pipelineEnabledProvider.getState() == TriState.YES) {
      counters.increment("request_cancelled", 1);
    }
  }

  /**
   * Does nothing; the begin callback has already counted this cancellation.
   */
  @Override
  public synchronized void onRequestCancellationCompletion(String requestId, long elapsedTime) {
  }
}
