/*
 * Drives SingleThreadDeltaHandler's prefetched-data entry point with three thread-name deltas. An
 * anonymous subclass records which summaries reach the per-thread handleDelta, and a fake logger
 * records which analytics events are logged. The prefetched data names one thread known locally,
 * one fetched from the server in this batch, and one the server did not know; only the known
 * thread's summary is passed on.
 */
package com.facebook.orca.sync.delta.handlerbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaThreadName;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.sync.analytics.MessageSyncAnalyticsLogger;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A single-thread delta is applied to its thread's prefetched summary, and skipped when the
 * thread came from the server for this batch or the server did not know it.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleThreadDeltaHandlerTest {
  /**
   * Three fbids, one for each case of the prefetched data built in the test.
   */
  private static final ThreadKey KNOWN = ThreadKey.fromThreadFbId(1L);
  private static final ThreadKey FETCHED = ThreadKey.fromThreadFbId(2L);
  private static final ThreadKey UNKNOWN = ThreadKey.fromThreadFbId(3L);

  /**
   * Filled by the fake analytics logger; the test counts the events collected here.
   */
  private final List<HoneyAnalyticsEvent> events = new ArrayList<HoneyAnalyticsEvent>();
  /**
   * Every summary the subclass's handleDelta receives, in call order.
   */
  private final List<ThreadSummary> applied = new ArrayList<ThreadSummary>();

  private final SingleThreadDeltaHandler handler = new SingleThreadDeltaHandler(
      new MessageSyncAnalyticsLogger(new AnalyticsLogger() {
        @Override
        public void reportEvent(HoneyAnalyticsEvent event) {
          events.add(event);
        }
      })) {
    @Override
    public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper delta) {
      return ImmutableSet.of(
          ThreadKey.fromThreadFbId(delta.getDeltaThreadName().messageMetadata.threadKey.threadFbId));
    }

    @Override
    public boolean isThreadSummaryRequired(DeltaWrapper delta) {
      // Returns true for every delta, so each one asks for its thread's summary.
      return true;
    }

    @Override
    public Bundle handleDelta(ThreadSummary threadSummary, DeltaWithSequenceId<DeltaWrapper> delta) {
      // Stores the delta's new name under 'name', so the test can tell an applied delta from a
      // skipped one, whose bundle has no such key.
      applied.add(threadSummary);
      Bundle result = new Bundle();
      result.putString("name", delta.delta.getDeltaThreadName().name);
      return result;
    }

    @Override
    public void applyResult(Bundle result, DeltaWithSequenceId<DeltaWrapper> delta) {
    }
  };

  private static ThreadSummary thread(ThreadKey threadKey) {
    return ThreadSummary.newBuilder().setThreadKey(threadKey).build();
  }

  /**
   * Wraps a thread-name delta with sequence id 5 whose metadata carries only the thread fbid;
   * every other metadata field is null.
   */
  private static DeltaWithSequenceId<DeltaWrapper> rename(ThreadKey threadKey, String name) {
    com.facebook.messaging.sync.model.thrift.MessageMetadata metadata =
        new com.facebook.messaging.sync.model.thrift.MessageMetadata(
            new com.facebook.messaging.sync.model.thrift.ThreadKey(null, threadKey.threadFbId),
            null, null, null, null, null, null, null);
    return new DeltaWithSequenceId<DeltaWrapper>(
        new DeltaWrapper(DeltaWrapper.DELTA_THREAD_NAME, new DeltaThreadName(metadata, name)), 5L);
  }

  @Test
  public void onlyThreadsKnownLocallyTakeTheDelta() {
    // Holds summaries for KNOWN and FETCHED, lists FETCHED again as fetched from the server, and
    // puts UNKNOWN in the set the server did not know.
    PrefetchedSyncData prefetched = new PrefetchedSyncData(
        ImmutableMap.of(KNOWN, thread(KNOWN), FETCHED, thread(FETCHED)),
        ImmutableList.of(thread(FETCHED)),
        ImmutableSet.of(UNKNOWN));

    // Only KNOWN yields the name. The skipped FETCHED and UNKNOWN calls still return a bundle,
    // just without 'name', so getString gives null.
    assertEquals("New", handler.handleDelta(prefetched, rename(KNOWN, "New")).getString("name"));
    assertNull(handler.handleDelta(prefetched, rename(FETCHED, "New")).getString("name"));
    assertNull(handler.handleDelta(prefetched, rename(UNKNOWN, "New")).getString("name"));

    // Expects one applied summary, KNOWN's, and two analytics events across the three calls.
    assertEquals(1, applied.size());
    assertEquals(KNOWN, applied.get(0).threadKey);
    assertEquals(2, events.size());
  }
}
