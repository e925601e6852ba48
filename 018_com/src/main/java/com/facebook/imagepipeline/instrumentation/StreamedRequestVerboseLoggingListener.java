/*
 * Logs each image request and each producer stage at verbose level, stamping every line with a
 * MonotonicClock reading and, once a matching start exists, the time since that start. Start
 * callbacks store a reading keyed by request id, or by a (request id, producer name) pair. Finish,
 * failure and cancellation callbacks remove that entry and subtract it from the current reading,
 * while onProducerEvent and onRequestCancellationBegin only read it. Every callback that touches
 * the two maps is synchronized on the listener, so their updates never interleave. One shared
 * instance is built lazily by getInstance inside the injector's singleton scope.
 */
package com.facebook.imagepipeline.instrumentation;

import android.util.Pair;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.request.StreamedRequestListener;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * StreamedRequestListener that logs request and producer events together with their elapsed times.
 */
@Singleton
public class StreamedRequestVerboseLoggingListener implements StreamedRequestListener {
  /**
   * Log tag passed to every BLog.verbose call in this listener.
   */
  private static final String TAG = "StreamedRequestVerboseLoggingListener";

  /**
   * Maps a request id to the clock reading taken in onRequestStart; the entry stays until success,
   * failure or cancellation removes it.
   */
  @GuardedBy("this")
  private final Map<String, Long> requestStartTimes;
  /**
   * Keyed by (request id, producer name), so one producer running in several requests is timed
   * separately for each request.
   */
  @GuardedBy("this")
  private final Map<Pair<String, String>, Long> producerStartTimes;

  /**
   * Read and written only under the class lock in getInstance; it stays null until a call there
   * passes a non-null injector.
   */
  private static StreamedRequestVerboseLoggingListener instance;
  private final MonotonicClock clock;

  private static StreamedRequestVerboseLoggingListener createInstance(
      InjectorLike injector) {
    return new StreamedRequestVerboseLoggingListener(
        (MonotonicClock)RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
  }

  /**
   * Returns null while no instance exists and the injector is null; after the first creation the
   * injector argument is ignored and the same instance is returned.
   */
  public static StreamedRequestVerboseLoggingListener getInstance(@Nullable InjectorLike injector) {
    synchronized (StreamedRequestVerboseLoggingListener.class) {
      if (instance == null) {
        if (injector != null) {
          // Create the singleton inside the singleton scope and restore the previous scope state afterwards.
          ScopeSet scopeSet = ScopeSet.get();
          // Saved before entering the singleton scope so the outer finally can restore it, even if
          // creation throws.
          byte savedState = scopeSet.getScope();
          try {
            final SingletonScope scope = injector.getInstance(SingletonScope.class);
            final InjectorThreadStack stack = scope.enterScope();
            try {
              // Created through the scope-aware injector while the singleton scope is entered; the
              // inner finally pairs exitScope with this enterScope.
              instance = createInstance(injector.getScopeAwareInjector());
            } finally {
              scope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedState);
          }
        }
      }
    }
    return instance;
  }

  /**
   * Both maps are plain HashMaps; their consistency depends on the callbacks being synchronized.
   */
  @Inject
  public StreamedRequestVerboseLoggingListener(
      MonotonicClock clock) {
    this.clock = clock;
    this.producerStartTimes = Maps.newHashMap();
    this.requestStartTimes = Maps.newHashMap();
  }

  @Override
  public synchronized void onRequestStart(
      String requestId,
      CallerContext callerContext,
      RequestContext requestContext) {
    // callerContext and requestContext must be non-null because their getters are called; the
    // clock is read again below, so the logged time and the stored start can differ slightly.
    BLog.verbose(
        TAG,
        "time %d: onRequestStart: {requestId: %s, callerContext: %s[%s], isPrefetch: %b}",
        clock.now(),
        requestId,
        callerContext.getCallerName(),
        callerContext.getCallerTag(),
        requestContext.isPrefetch());

    // A repeated start for the same id overwrites the earlier reading.
    requestStartTimes.put(requestId, clock.now());
  }

  @Override
  public synchronized void onProducerStart(
      String requestId,
      String producerName) {
    final Pair<String, String> compoundKey = Pair.create(requestId, producerName);
    // Read once, so the stored start and the logged time are the same value.
    final long now = clock.now();
    producerStartTimes.put(compoundKey, now);

    BLog.verbose(
        TAG,
        "time %d: onProducerStart: {requestId: %s, producer: %s}",
        now,
        requestId,
        producerName);
  }

  @Override
  public synchronized void onProducerFinishWithSuccess(
      String requestId,
      String producerName,
      @Nullable ImmutableMap<String, String> extraMap) {
    final Pair<String, String> compoundKey = Pair.create(requestId, producerName);
    // remove returns a Long that is unboxed, so onProducerStart must have run for this pair or a
    // NullPointerException follows; for example, a start of 1000 and a now of 1250 give an elapsed
    // time of 250.
    final long startTime = producerStartTimes.remove(compoundKey);
    final long now = clock.now();
    BLog.verbose(
        TAG,
        "time %d: onProducerFinishWithSuccess:" +
        " {requestId: %s, producer: %s, elapsedTime: %d ms, extraMap: %s}",
        now,
        requestId,
        producerName,
        now - startTime,
        extraMap);
  }

  @Override
  public synchronized void onProducerFinishWithFailure(
      String requestId,
      String producerName,
      Throwable throwable,
      @Nullable ImmutableMap<String, String> extraMap) {
    final Pair<String, String> compoundKey = Pair.create(requestId, producerName);
    // Same pairing rule as on success; throwable must be non-null for toString, and extraMap is
    // not logged.
    final long startTime = producerStartTimes.remove(compoundKey);
    final long now = clock.now();
    BLog.verbose(
        TAG,
        "time %d: onProducerFinishWithFailure:" +
        " {requestId: %s, stage: %s, elapsedTime: %d ms, throwable: %s}",
        now,
        requestId,
        producerName,
        now - startTime,
        throwable.toString());
  }

  @Override
  public synchronized void onProducerCancelled(
      String requestId,
      String producerName,
      @Nullable ImmutableMap<String, String> extraMap) {
    final Pair<String, String> compoundKey = Pair.create(requestId, producerName);
    // Like success and failure, this removes the start, so only one of the three finishing
    // callbacks can follow each onProducerStart for a pair.
    final long startTime = producerStartTimes.remove(compoundKey);
    final long now = clock.now();
    BLog.verbose(
        TAG,
        "time %d: onProducerCancelled:" +
        " {requestId: %s, stage: %s, elapsedTime: %d ms}",
        now,
        requestId,
        producerName,
        now - startTime);
  }

  public synchronized void onProducerEvent(
      String requestId,
      String producerName,
      String eventName) {
    final Pair<String, String> compoundKey = Pair.create(requestId, producerName);
    // get rather than remove keeps the start, so events can repeat and the later finish callback
    // still finds it; the pair must already have started, because unboxing null throws.
    final long startTime = producerStartTimes.get(compoundKey);
    final long now = clock.now();
    BLog.verbose(
        TAG,
        "time %d: onProducerEvent:" +
        " {requestId: %s, stage: %s, eventName: %s;" +
        " elapsedTime: %d ms}",
        clock.now(),
        requestId,
        producerName,
        eventName,
        now - startTime);
  }

  @Override
  public synchronized void onIntermediateChunkStart(String requestId, String producerName) {
    // Chunk boundaries are logged as producer events; calling the synchronized onProducerEvent
    // while this lock is already held works because Java monitors are reentrant.
    onProducerEvent(requestId, producerName, "intermediate_chunk_start");
  }

  @Override
  public synchronized void onIntermediateChunkStop(
      String requestId,
      String producerName,
      @Nullable ImmutableMap<String, String> extraMap) {
    onProducerEvent(requestId, producerName, "intermediate_chunk_stop");
  }

  @Override
  public synchronized void onRequestSuccess(String requestId) {
    // Unboxing requires an earlier onRequestStart for this id, and the removal means each request
    // can end only once.
    final long startTime = requestStartTimes.remove(requestId);
    long now = clock.now();
    BLog.verbose(
        TAG,
        "time %d: onRequestSuccess: {requestId: %s, elapsedTime: %d ms}",
        now,
        requestId,
        now - startTime);
  }

  @Override
  public synchronized void onRequestFailure(String requestId, Throwable throwable) {
    // Same rule as on success; throwable must be non-null.
    final long startTime = requestStartTimes.remove(requestId);
    long now = clock.now();
    BLog.verbose(
        TAG,
        "time %d: onRequestFailure:" +
        " {requestId: %s, elapsedTime: %d ms, throwable: %s}",
        now,
        requestId,
        now - startTime,
        throwable.toString());
  }

  public synchronized void onRequestCancellationBegin(String requestId) {
    // Read only, because onRequestCancellation still follows and removes the entry.
    final long startTime = requestStartTimes.get(requestId);
    final long now = clock.now();
    BLog.verbose(
        TAG,
        "time %d: onRequestCancellationBegin: {requestId: %s, elapsedTime: %d ms}",
        now,
        requestId,
        now - startTime);
  }

  @Override
  public synchronized void onRequestCancellation(String requestId) {
    // Removes the entry that onRequestCancellationBegin read and left in place.
    final long startTime = requestStartTimes.remove(requestId);
    final long now = clock.now();
    BLog.verbose(
        TAG,
        "time %d: onRequestCancellation: {requestId: %s, elapsedTime: %d ms}",
        now,
        requestId,
        now - startTime);
  }

  /**
   * Always asks for the producers' extra data, which the finish callbacks log.
   */
  @Override
  public boolean requiresExtraData() {
    return true;
  }
}
