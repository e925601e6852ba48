/*
 * Tests that PrioritizableNetworkFetchOperation passes at most MAX_RUNNING_FETCHES fetches at a
 * time to the NetworkFetchOperation it wraps. As running fetches finish, it starts the waiting
 * ones, highest priority first. RecordingNetworkFetchOperation replaces the real network: it logs
 * each started uri and returns a SettableFuture that the test completes by hand. That way the test
 * decides exactly when a running fetch finishes and a slot frees up.
 */
package com.facebook.imagepipeline.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Network fetches beyond the running limit wait, and start highest priority first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrioritizableNetworkFetchOperationTest {

  /** Records the fetches it is asked for and lets the test finish them. */
  static class RecordingNetworkFetchOperation extends NetworkFetchOperation {
    final List<Uri> started = new ArrayList<Uri>();
    /**
     * Kept in start order, so futures.get(i) belongs to the fetch at started.get(i).
     */
    final List<SettableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>>> futures =
        new ArrayList<SettableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>>>();

    /**
     * The overridden execute uses none of the superclass's collaborators, so none are passed.
     */
    RecordingNetworkFetchOperation() {
      super(null, null, null);
    }

    @Override
    public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(
        Void input, NetworkFetchOperation.Payload payload, Priority priority) {
      started.add(payload.uri);
      SettableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> future =
          SettableFuture.create();
      futures.add(future);
      return future;
    }
  }

  private static PrioritizableNetworkFetchOperation$Payload payload(String uri) {
    return new PrioritizableNetworkFetchOperation$Payload(
        Uri.parse(uri), AnalyticsTag.UNKNOWN, new CallerContext(PrioritizableNetworkFetchOperationTest.class));
  }

  @Test
  public void waitingFetchesStartByPriority() {
    RecordingNetworkFetchOperation network = new RecordingNetworkFetchOperation();
    PrioritizableNetworkFetchOperation operation = new PrioritizableNetworkFetchOperation(network);
    // Fills every running slot with medium-priority fetches, so any further fetch must wait.
    for (int i = 0; i < PrioritizableNetworkFetchOperation.MAX_RUNNING_FETCHES; i++) {
      operation.execute(null, payload("http://h/running" + i), Priority.MEDIUM);
    }
    // LOW is queued before HIGH. If high then starts first, priority decided the order, not
    // arrival.
    ListenableFuture<?> low = operation.execute(null, payload("http://h/low"), Priority.LOW);
    operation.execute(null, payload("http://h/high"), Priority.HIGH);
    // Neither waiting fetch has reached the network yet.
    assertEquals(PrioritizableNetworkFetchOperation.MAX_RUNNING_FETCHES, network.started.size());

    // Finishing one running fetch frees one slot. The high fetch takes it even though the low one
    // arrived earlier.
    network.futures.get(0).set(ResultWithExtra.<CloseableReference<PooledByteBuffer>>of(null));
    assertEquals(Uri.parse("http://h/high"), network.started.get(network.started.size() - 1));
    assertFalse(low.isDone());

    // The second freed slot goes to the low fetch, the only one still waiting.
    network.futures.get(1).set(ResultWithExtra.<CloseableReference<PooledByteBuffer>>of(null));
    assertEquals(Uri.parse("http://h/low"), network.started.get(network.started.size() - 1));
    // The last future is the low fetch's network future. Completing it must complete the outer
    // future the caller holds.
    network.futures.get(network.futures.size() - 1)
        .set(ResultWithExtra.<CloseableReference<PooledByteBuffer>>of(null));
    assertTrue(low.isDone());
  }
}
