/*
 * Writes one log line per pipeline progress event, each prefixed with the current reading of a
 * monotonic clock. Stage and request failures are written at warn level, every other event at
 * debug. No per-request state is kept, so events for many requests can interleave freely.
 * getInstance builds one shared instance with the since-boot clock inside singleton scope, while
 * the @Inject constructor accepts any MonotonicClock.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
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
 * A {@link ProgressListener} to listen per request stages performance and throws.
 */
@Singleton
public class LoggingListener implements ProgressListener {
  /**
   * The class object itself serves as the log tag.
   */
  private static final Class<?> LOG_TAG = LoggingListener.class;
  /**
   * Read only for the "time %d" prefix. Elapsed times come from the caller, so a log line shows
   * both the absolute event time and the caller's duration.
   */
  private final MonotonicClock clock;

  private static LoggingListener create(InjectorLike injector) {
    return new LoggingListener(
        RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
  }

  private static LoggingListener instance;
  /**
   * Returns null if called with a null injector before the first creation; once created, the
   * injector argument is ignored.
   */
  public static LoggingListener getInstance(@Nullable InjectorLike injector) {
    synchronized (LoggingListener.class) {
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
  public LoggingListener(MonotonicClock clock) {
    this.clock = clock;
  }

  /**
   * callerContext and requestContext are dereferenced while the arguments are built, so a null for
   * either throws before anything is logged.
   */
  @Override
  public void onRequestSubmit(String requestId, CallerContext callerContext, RequestContext requestContext) {
    BLog.debug(
        LOG_TAG,
        "time %d: onRequestSubmit: {requestId: %s, callerContext: %s[%s], isPrefetch: %b}",
        clock.now(),
        requestId,
        callerContext.getName(),
        callerContext.getTag(),
        requestContext.isPrefetch());
  }

  @Override
  public void onStageSubmit(String requestId, String stage) {
    BLog.debug(
        LOG_TAG,
        "time %d: onStageSubmit: {requestId: %s, stage: %s}",
        clock.now(),
        requestId,
        stage);
  }

  /**
   * extraMap may be null and is handed to the formatter as is, with no copying or filtering.
   */
  @Override
  public void onStageSuccess(String requestId, String stage, long elapsedTime,
      @Nullable ImmutableMap<String, String> extraMap) {
    BLog.debug(
        LOG_TAG,
        "time %d: onStageSuccess: {requestId: %s, stage: %s, elapsedTime: %d ms, extraMap: %s}",
        clock.now(),
        requestId,
        stage,
        elapsedTime,
        extraMap);
  }

  /**
   * throwable.toString() runs eagerly, so a null throwable throws. It yields the class name and
   * message only, with no stack trace.
   */
  @Override
  public void onStageFailure(String requestId, String stage, long elapsedTime, Throwable throwable) {
    BLog.warn(
        LOG_TAG,
        "time %d: onStageFailure: {requestId: %s, stage: %s, elapsedTime: %d ms, throwable: %s}",
        clock.now(),
        requestId,
        stage,
        elapsedTime,
        throwable.toString());
  }

  /**
   * The success flag is turned into the text "true" or "false" for the %s slot.
   */
  @Override
  public void onStageCancellation(String requestId, String stage, long elapsedTime, boolean success) {
    BLog.debug(
        LOG_TAG,
        "time %d: onStageCancellation: {requestId: %s, stage: %s, elapsedTime: %d ms, success: %s}",
        clock.now(),
        requestId,
        stage,
        elapsedTime,
        Boolean.toString(success));
  }

  @Override
  public void onRequestSuccess(String requestId, long elapsedTime) {
    BLog.debug(
        LOG_TAG,
        "time %d: onRequestSuccess: {requestId: %s, elapsedTime: %d ms}",
        clock.now(),
        requestId,
        elapsedTime);
  }

  /**
   * Logged at warn, like stage failures, so request failures stay visible when debug output is
   * off.
   */
  @Override
  public void onRequestFailure(String requestId, long elapsedTime, Throwable throwable) {
    BLog.warn(
        LOG_TAG,
        "time %d: onRequestFailure: {requestId: %s, elapsedTime: %d ms, throwable: %s}",
        clock.now(),
        requestId,
        elapsedTime,
        throwable.toString());
  }

  /**
   * Cancellation is reported in two steps, and this begin event and the completion event below are
   * logged separately.
   */
  @Override
  public void onRequestCancellationBegin(String requestId, long elapsedTime) {
    BLog.debug(
        LOG_TAG,
        "time %d: onRequestCancellationBegin: {requestId: %s, elapsedTime: %d ms}",
        clock.now(),
        requestId,
        elapsedTime);
  }

  /**
   * Comparing this line's time with the begin line gives how long the cancellation took.
   */
  @Override
  public void onRequestCancellationCompletion(String requestId, long elapsedTime) {
    BLog.debug(
        LOG_TAG,
        "time %d: onRequestCancellationCompletion: {requestId: %s, elapsedTime: %d ms}",
        clock.now(),
        requestId,
        elapsedTime);
  }
}
