/*
 * Tracks the running performance sequence of each definition in a concurrent map, stamping starts
 * and stops with a monotonic clock. Starting puts a new sequence under its definition; stopping
 * takes it out, records its duration and data, reports it through the analytics logger and then
 * flushes it; cancelling takes it out and flushes it without reporting. One shared instance is
 * built lazily by getInstance inside the injector's singleton scope.
 */
package com.facebook.sequencelogger;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps at most one running sequence per definition. Starting a definition that already runs
 * replaces the old sequence, which is dropped unreported. Stopping reports the sequence to the
 * analytics logger as one event; cancelling drops it.
 */
@Singleton
public class SequenceLoggerImpl implements SequenceLogger {

  /**
   * Volatile so that the unlocked first check in getInstance sees a fully built instance published
   * by another thread.
   */
  private static volatile SequenceLoggerImpl instance;

  private final MonotonicClock monotonicClock;
  private final Clock wallClock;
  private final AnalyticsLogger analyticsLogger;
  /**
   * ConcurrentHashMap lets sequences be started, stopped and read from several threads; it rejects
   * null keys, so a null definition throws NullPointerException.
   */
  private final Map<SequenceDefinition, SequenceImpl<?>> sequences =
      new ConcurrentHashMap<SequenceDefinition, SequenceImpl<?>>();

  @Inject
  public SequenceLoggerImpl(
      MonotonicClock monotonicClock,
      Clock wallClock,
      AnalyticsLogger analyticsLogger) {
    this.monotonicClock = monotonicClock;
    this.wallClock = wallClock;
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * The monotonic clock is the realtime-since-boot clock and the wall clock is the system clock.
   */
  private static SequenceLoggerImpl createInstance(InjectorLike injector) {
    return new SequenceLoggerImpl(
        RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  /**
   * Double-checked locking: only the first caller with a non-null injector builds the instance;
   * while none exists, a null injector yields null.
   */
  public static SequenceLoggerImpl getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (SequenceLoggerImpl.class) {
        if (instance == null && injector != null) {
          // The current scope is saved here and restored in the outer finally, so the caller's
          // scope is unchanged even when construction throws.
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeSetSize = scopeSet.getScope();
          try {
            InjectorThreadStack stack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(scopeSetSize);
          }
        }
      }
    }
    return instance;
  }

  @Override
  public <T extends SequenceDefinition> Sequence<T> startSequence(T definition) {
    return startSequence(definition, null);
  }

  @Override
  public <T extends SequenceDefinition> Sequence<T> startSequence(
      T definition,
      @Nullable ImmutableMap<String, String> data) {
    // The start time is read from monotonicClock now, so stop timestamps belong on that same
    // clock's scale.
    SequenceImpl<T> sequence = new SequenceImpl<T>(
        definition,
        null,
        monotonicClock,
        wallClock,
        monotonicClock.now(),
        data);
    // put replaces any sequence already running for this definition.
    sequences.put(definition, sequence);
    return sequence;
  }

  @SuppressWarnings("unchecked")
  @Override
  @Nullable
  public <T extends SequenceDefinition> Sequence<T> getSequence(T definition) {
    // The cast holds because startSequence stores each sequence under the very definition it was
    // made with.
    return (Sequence<T>) sequences.get(definition);
  }

  @Override
  public <T extends SequenceDefinition> void stopSequence(T definition) {
    stopSequence(definition, null, monotonicClock.now());
  }

  @Override
  public <T extends SequenceDefinition> void stopSequence(
      T definition,
      @Nullable ImmutableMap<String, String> data) {
    stopSequence(definition, data, monotonicClock.now());
  }

  @Override
  public <T extends SequenceDefinition> void stopSequence(
      T definition,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp) {
    // Removing first means that of two concurrent stops or cancels of one definition, only one
    // gets the sequence, so it is reported at most once.
    SequenceImpl<?> sequence = sequences.remove(definition);
    if (sequence == null) {
      return;
    }
    // The duration and stop data are recorded and the sequence is marked stopped before the event
    // is built, and it is flushed only after the event is reported.
    sequence.snapshotDuration(monotonicTimestamp, data);
    sequence.setStopped(true);
    analyticsLogger.reportEvent(sequence.buildEvent());
    sequence.flush();
  }

  @Override
  public <T extends SequenceDefinition> void cancelSequence(T definition) {
    SequenceImpl<?> sequence = sequences.remove(definition);
    if (sequence != null) {
      sequence.flush();
    }
  }

  @Override
  public <T extends SequenceDefinition> void addSequenceData(
      T definition,
      @Nullable ImmutableMap<String, String> data) {
    SequenceImpl<?> sequence = sequences.get(definition);
    // Nothing happens when no sequence runs or data is null; otherwise each entry is added on its
    // own.
    if (sequence == null || data == null) {
      return;
    }
    for (Map.Entry<String, String> entry : data.entrySet()) {
      sequence.addData(entry.getKey(), entry.getValue());
    }
  }
}
