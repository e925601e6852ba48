/*
 * Times each streamed request itself. onRequestStart stores the uptime clock reading under the
 * request id. The success, failure and cancellation callbacks all go through logEnd, which removes
 * that reading and logs the difference. The map is the only shared state and is touched only under
 * the instance's lock. Producer and chunk events are ignored.
 */
package com.facebook.imagepipeline.instrumentation;

import android.os.SystemClock;
import android.util.Log;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.request.StreamedRequestListener;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs how long each streamed request takes, from its start to its success, failure or
 * cancellation. Listens only while debug logging is on.
 */
@Singleton
public class StreamedRequestPerfLoggingListener implements StreamedRequestListener {
  private static final Class<?> TAG = StreamedRequestPerfLoggingListener.class;
  private static StreamedRequestPerfLoggingListener instance;

  /**
   * Keyed by request id. A second start for the same id replaces the earlier time.
   */
  @GuardedBy("this")
  private final Map<String, Long> requestStartTimes = new HashMap<String, Long>();

  public static synchronized StreamedRequestPerfLoggingListener getInstance(
      InjectorLike injector) {
    if (instance == null) {
      instance = new StreamedRequestPerfLoggingListener();
    }
    return instance;
  }

  @Inject
  public StreamedRequestPerfLoggingListener() {
  }

  /**
   * Depends only on the log level, not on the id, so it is on for all requests or for none.
   */
  public boolean isEnabledFor(String requestId) {
    return BLog.isLoggable(Log.DEBUG);
  }

  @Override
  public synchronized void onRequestStart(
      String requestId, CallerContext callerContext, RequestContext requestContext) {
    // uptimeMillis doesn't jump when the wall clock is changed, so the difference taken in logEnd
    // stays a true duration.
    requestStartTimes.put(requestId, SystemClock.uptimeMillis());
  }

  @Override
  public void onRequestSuccess(String requestId) {
    logEnd(requestId, "succeeded");
  }

  @Override
  public void onRequestFailure(String requestId, Throwable throwable) {
    logEnd(requestId, "failed");
  }

  @Override
  public void onRequestCancellation(String requestId) {
    logEnd(requestId, "was cancelled");
  }

  /**
   * Removing under the lock and logging outside it keeps the lock short. Because the entry is
   * removed, a second end event for the same id logs nothing, and an end with no recorded start is
   * skipped. Example: a start at uptime 10000 and a success at 10250 log "succeeded after 250 ms".
   */
  private void logEnd(String requestId, String outcome) {
    Long start;
    synchronized (this) {
      start = requestStartTimes.remove(requestId);
    }
    if (start != null) {
      BLog.debug(TAG, "request %s %s after %d ms", requestId, outcome,
          SystemClock.uptimeMillis() - start);
    }
  }

  @Override
  public void onProducerStart(String requestId, String producerName) {
  }

  @Override
  public void onProducerFinishWithSuccess(
      String requestId, String producerName, @Nullable ImmutableMap<String, String> extraMap) {
  }

  @Override
  public void onProducerFinishWithFailure(
      String requestId,
      String producerName,
      Throwable throwable,
      @Nullable ImmutableMap<String, String> extraMap) {
  }

  @Override
  public void onProducerCancelled(
      String requestId, String producerName, @Nullable ImmutableMap<String, String> extraMap) {
  }

  @Override
  public void onIntermediateChunkStart(String requestId, String producerName) {
  }

  @Override
  public void onIntermediateChunkStop(
      String requestId, String producerName, @Nullable ImmutableMap<String, String> extraMap) {
  }

  /**
   * The producer callbacks here ignore their extra maps, so none is asked for.
   */
  @Override
  public boolean requiresExtraData() {
    return false;
  }
}
