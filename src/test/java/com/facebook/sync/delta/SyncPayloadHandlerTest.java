/*
 * Every collaborator appends a line to events, so each test compares the whole ordered trace the
 * payload handler produced. The sniffer marks deltas that start with noop, the fetcher returns one
 * prefetched value for the batch, the database handler records each delta with its sequence id and
 * throws on bad, and the supplied handlers only record applyResult. The callback marks start,
 * complete and failure.
 */
package com.facebook.sync.delta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.facebook.sync.SyncDbHandler;
import com.facebook.sync.model.IrisQueueTypes;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A sync queue's payload applied delta by delta: written to the database with its sequence id,
 * then its result applied, no-ops excepted.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncPayloadHandlerTest {
  private final List<String> events = new ArrayList<String>();

  private final DeltasWithSequenceIdsFactory$DeltaNoOpSniffer<String> sniffer =
      new DeltasWithSequenceIdsFactory$DeltaNoOpSniffer<String>() {
        @Override
        public boolean isNoOp(String delta) {
          // Any delta beginning with noop counts as a no-op, so it is written but its result is
          // not applied.
          return delta.startsWith("noop");
        }
      };

  private final DeltaEnsuredDataFetcher<String, String> fetcher =
      new DeltaEnsuredDataFetcher<String, String>() {
        @Override
        public String fetchEnsuredData(List<DeltaWithSequenceId<String>> deltas) {
          // Records the batch size, which shows the fetch runs once for the whole batch and counts
          // no-ops too.
          events.add("fetch " + deltas.size());
          return "prefetched";
        }
      };

  private final SyncDbHandler<String, String> dbHandler = new SyncDbHandler<String, String>() {
    @Override
    public Bundle handleDelta(String prefetchedData, DeltaWithSequenceId<String> delta) {
      // Throws on the delta named bad so the batch fails midway.
      if (delta.delta.equals("bad")) {
        throw new IllegalStateException("bad delta");
      }
      events.add("db " + delta.delta + "@" + delta.sequenceId + " " + prefetchedData);
      return new Bundle();
    }
  };

  private final DeltaHandlerSupplier<String, String> supplier =
      new DeltaHandlerSupplier<String, String>() {
        @Override
        public BaseDeltaHandler<String, String> getHandler(String delta) {
          return new BaseDeltaHandler<String, String>() {
            @Override
            public Bundle handleDelta(String prefetchedData, DeltaWithSequenceId<String> delta) {
              // Throws so the test fails if the payload handler ever writes a delta through the
              // supplied handler instead of the database handler.
              throw new AssertionError("the db handler writes the delta");
            }

            @Override
            public void applyResult(Bundle result, DeltaWithSequenceId<String> delta) {
              events.add("apply " + delta.delta);
            }
          };
        }
      };

  private final SyncPayloadHandler$SyncPayloadHandlerCallback callback =
      new SyncPayloadHandler$SyncPayloadHandlerCallback() {
        @Override
        public void onSyncStart() {
          events.add("start");
        }

        @Override
        public void onSyncComplete() {
          events.add("complete");
        }

        @Override
        public void onFailure() {
          events.add("failure");
        }
      };

  @Test
  public void deltasAreWrittenInOrderAndOnlyRealChangesApplied() {
    // The first delta gets sequence id 10 and each next one the following id, in list order: a at
    // 10, noop at 11, b at 12.
    new SyncPayloadHandler().handleDeltas(IrisQueueTypes.MESSAGES_QUEUE_TYPE,
        ImmutableList.of("a", "noop", "b"), 10L, sniffer, fetcher, dbHandler, supplier, callback);

    // noop is written at 11 but not applied, and the prefetched value is handed to every write.
    assertEquals(ImmutableList.of(
        "start", "fetch 3",
        "db a@10 prefetched", "apply a",
        "db noop@11 prefetched",
        "db b@12 prefetched", "apply b",
        "complete"), events);
  }

  @Test
  public void aFailingDeltaStopsTheBatch() {
    try {
      // Starting at id 1, a is written and applied, bad throws at id 2, and b is never reached.
      new SyncPayloadHandler().handleDeltas(IrisQueueTypes.PAYMENTS_QUEUE_TYPE,
          ImmutableList.of("a", "bad", "b"), 1L, sniffer, fetcher, dbHandler, supplier, callback);
      fail();
    } catch (IllegalStateException expected) {
      // the batch stops at the bad delta
    }
    // failure is recorded before the exception leaves handleDeltas, and complete never is.
    assertEquals(ImmutableList.of(
        "start", "fetch 3", "db a@1 prefetched", "apply a", "failure"), events);
  }
}
