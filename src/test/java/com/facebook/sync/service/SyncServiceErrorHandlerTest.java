/*
 * Uses a real error handler and recovery handler from one injector built with no modules, a queue
 * whose sequence id the tests change, and a refresher that records each full-refresh reason and
 * succeeds. Every failure goes through fail(), so the failure count for the queue rises at its
 * current sequence id. Both handlers come from the same injector, which is why a full refresh
 * reported to recovery resets the count the error handler checks.
 */
package com.facebook.sync.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.sync.SyncDbHandler;
import com.facebook.sync.analytics.FullRefreshReason;
import com.facebook.sync.connection.SyncConnectionRefresher;
import com.facebook.sync.connection.SyncErrorRecoveryHandler;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.facebook.sync.model.IrisQueueTypes;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What the sync queues' service handlers do with deltas that fail to apply: the operation fails
 * with the exception (so the deltas come again) until they have failed three times at the same
 * sequence id; then the queue is refreshed from scratch. Moving on, or a full refresh, starts the
 * count over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncServiceErrorHandlerTest {
  private final List<FullRefreshReason> refreshes = new ArrayList<FullRefreshReason>();
  /**
   * Records the reason and succeeds; on a third failure that success becomes the operation's
   * result.
   */
  private final SyncConnectionRefresher refresher = (reason, callerContext) -> {
    refreshes.add(reason);
    return OperationResult.forSuccess();
  };
  /**
   * Starts at 10, which the refresh reason later carries as its detail, "10".
   */
  private long sequenceId = 10;
  private final SyncDbHandler<Void, String> queue = new SyncDbHandler<Void, String>() {
    @Override
    public long getSequenceId() {
      return sequenceId;
    }

    @Override
    public Bundle handleDelta(Void prefetchedData, DeltaWithSequenceId<String> delta) {
      // Error handling only reads the sequence id; writing a delta here would fail the test.
      throw new AssertionError();
    }
  };
  private SyncServiceErrorHandler errorHandler;
  private SyncErrorRecoveryHandler recovery;

  @Before
  public void setUp() {
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of());
    errorHandler = SyncServiceErrorHandler.getInstance(injector);
    recovery = SyncErrorRecoveryHandler.getInstance(injector);
  }

  private OperationResult fail(Exception e) {
    return errorHandler.handleException(IrisQueueTypes.MESSAGES_QUEUE_TYPE, 2, queue, refresher, e);
  }

  @Test
  public void thirdFailureAtOneSequenceIdRefreshesTheQueue() {
    IllegalStateException failure = new IllegalStateException("bad delta");
    OperationResult first = fail(failure);
    assertFalse(first.isSuccess());
    // A failure before the third gives back the very exception it was handed, so the caller sees
    // the original error.
    assertSame(failure, first.getErrorThrowable());
    assertFalse(fail(failure).isSuccess());
    assertTrue(refreshes.isEmpty());

    // The third failure at id 10 triggers the refresh and returns the refresher's result instead
    // of a failure.
    assertTrue(fail(failure).isSuccess());
    assertEquals(1, refreshes.size());
    assertEquals(FullRefreshReason.Type.EXCEPTION_RECOVERY, refreshes.get(0).type);
    // The detail is the sequence id at which the failures piled up.
    assertEquals("10", refreshes.get(0).detail);
  }

  @Test
  public void movingOnOrAFullRefreshStartsTheCountOver() {
    fail(new IllegalStateException());
    fail(new IllegalStateException());
    // Moving to id 11 after two failures at 10 starts the count over, so the next two fail without
    // a refresh.
    sequenceId = 11;
    assertFalse(fail(new IllegalStateException()).isSuccess());
    assertFalse(fail(new IllegalStateException()).isSuccess());
    // A completed full refresh resets the count too, so two more failures at 11 still refresh
    // nothing.
    recovery.onFullRefreshCompleted(queue);
    assertFalse(fail(new IllegalStateException()).isSuccess());
    assertFalse(fail(new IllegalStateException()).isSuccess());
    assertTrue(refreshes.isEmpty());
  }
}
