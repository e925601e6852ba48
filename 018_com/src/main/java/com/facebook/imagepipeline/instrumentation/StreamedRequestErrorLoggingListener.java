/*
 * Logs failures from streamed request callbacks and ignores every other event. A producer that
 * finishes with failure is logged at info level, and a failed request at debug, both under the tag
 * "StreamedRequestErrorLoggingListener". The listener keeps no state, and the other callbacks have
 * empty bodies. getInstance builds one shared instance inside singleton scope.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.request.StreamedRequestListener;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A {@link StreamedRequestListener} to listen to streamed requests and log errors.
 */
@Singleton
public class StreamedRequestErrorLoggingListener implements StreamedRequestListener {

  /**
   * Takes no dependencies, so every instance behaves the same.
   */
  @Inject
  public StreamedRequestErrorLoggingListener() {}

  /**
   * The injector argument is not used.
   */
  private static StreamedRequestErrorLoggingListener create(InjectorLike injector) {
    return new StreamedRequestErrorLoggingListener();
  }

  private static StreamedRequestErrorLoggingListener instance;
  /**
   * A non-null injector is still required on the first call even though create ignores it; a null
   * injector at that point returns null.
   */
  public static StreamedRequestErrorLoggingListener getInstance(@Nullable InjectorLike injector) {
    synchronized (StreamedRequestErrorLoggingListener.class) {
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

  @Override
  public synchronized void onRequestStart(
      String requestId,
      CallerContext callerContext,
      RequestContext requestContext) {

  }

  @Override
  public synchronized void onProducerStart(String requestId, String producerName) {

  }

  @Override
  public synchronized void onProducerFinishWithSuccess(
      String requestId,
      String producerName,
      @Nullable ImmutableMap<String, String> extraMap) {

  }

  @Override
  public synchronized void onProducerFinishWithFailure(
      String requestId,
      String producerName,
      Throwable throwable,
      @Nullable ImmutableMap<String, String> extraMap) {
    // The producer name is logged under the key "stage". throwable.toString() runs eagerly, so a
    // null throwable throws, and no stack trace is written.
    BLog.info(
        "StreamedRequestErrorLoggingListener",
        "onProducerFinishWithFailure: {requestId: %s, stage: %s, throwable: %s}",
        requestId,
        producerName,
        throwable.toString());
  }

  @Override
  public synchronized void onProducerCancelled(
      String requestId,
      String producerName,
      @Nullable ImmutableMap<String, String> extraMap) {

  }

  /**
   * Unlike the other callbacks, the two chunk callbacks are not synchronized; both have empty
   * bodies.
   */
  @Override
  public void onIntermediateChunkStart(
      String requestId,
      String producerName) {

  }

  @Override
  public void onIntermediateChunkStop(
      String requestId,
      String producerName,
      @Nullable ImmutableMap<String, String> extraMap) {

  }

  @Override
  public synchronized void onRequestSuccess(String requestId) {

  }

  @Override
  public synchronized void onRequestFailure(String requestId, Throwable throwable) {
    // Logged at debug, one level below producer failures, so a failed request may appear only
    // through its producer's info line.
    BLog.debug(
        "StreamedRequestErrorLoggingListener",
        "onRequestFailure: {requestId: %s, throwable: %s}",
        requestId,
        throwable.toString());
  }

  @Override
  public synchronized void onRequestCancellation(String requestId) {

  }

  /**
   * Reports false; none of the callbacks here reads extraMap.
   */
  @Override
  public boolean requiresExtraData() {
    return false;
  }
}
