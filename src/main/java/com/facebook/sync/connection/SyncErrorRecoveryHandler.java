package com.facebook.sync.connection;

import com.facebook.inject.InjectorLike;
import com.facebook.sync.SyncDbHandler;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Counts the failures of each queue (by its database handler, one per user) to apply its deltas.
 * A queue whose deltas keep failing at the same sequence id can't get past them: it is to be
 * refreshed from scratch. A full refresh starts the count over.
 */
@Singleton
public class SyncErrorRecoveryHandler {
  /** Failures at one sequence id after which the queue is refreshed. */
  static final int MAX_FAILURES_AT_SEQUENCE_ID = 3;

  private static SyncErrorRecoveryHandler instance;

  private static class FailureState {
    long sequenceId;
    int failures;
  }

  @GuardedBy("this") private final Map<SyncDbHandler<?, ?>, FailureState> failureStates =
      new WeakHashMap<SyncDbHandler<?, ?>, FailureState>();

  @Inject
  public SyncErrorRecoveryHandler() {
  }

  public static synchronized SyncErrorRecoveryHandler getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new SyncErrorRecoveryHandler();
    }
    return instance;
  }

  /**
   * Records one failure at the queue's current sequence id. True when the queue should now be
   * refreshed from scratch.
   */
  public synchronized boolean onDeltaFailure(SyncDbHandler<?, ?> dbHandler) {
    long sequenceId = dbHandler.getSequenceId();
    FailureState state = failureStates.get(dbHandler);
    if (state == null || state.sequenceId != sequenceId) {
      state = new FailureState();
      state.sequenceId = sequenceId;
      failureStates.put(dbHandler, state);
    }
    state.failures++;
    return state.failures >= MAX_FAILURES_AT_SEQUENCE_ID;
  }

  public synchronized void onFullRefreshCompleted(SyncDbHandler<?, ?> dbHandler) {
    failureStates.remove(dbHandler);
  }
}
