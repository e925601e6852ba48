/*
 * Tests the presence loader with a hand-held executor and a fake method runner, so the test
 * decides when work runs and what the server returns. Requests are made first, queuing their work
 * in the shared list, and runQueued then runs it, which is how two requests for one user overlap
 * and merge into a single runner call. The fake runner counts calls and returns one shared result
 * filled per test, or throws its set failure; recording listeners keep each single state, each
 * batch map and each failure for the assertions. The decoder's clock is fixed at 0.
 */
package com.facebook.rtcpresence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.time.MonotonicClock;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Presence requests for the same user share one server call, and every waiting listener hears the
 * answer or the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RtcPresenceLoaderTest {

  /**
   * Work submitted to the loader's executor lands here and runs only when a test calls runQueued.
   */
  private final List<Runnable> queued = new ArrayList<>();
  private FakeRunner runner;
  private RtcPresenceLoader loader;

  @Before
  public void setUp() {
    runner = new FakeRunner();
    // A clock frozen at 0 gives the decoder the same time on every run.
    MonotonicClock clock = new MonotonicClock() {
      @Override
      public long now() {
        return 0;
      }
    };
    // The queue is wrapped with listeningDecorator, so the futures the loader gets from it
    // complete only when runQueued runs their tasks.
    loader = new RtcPresenceLoader(
        MoreExecutors.listeningDecorator(new QueueService(queued)),
        runner,
        new RtcPresenceMethod(new RtcPresenceDecoder(clock)),
        new DefaultAndroidThreadUtil());
  }

  private void runQueued() {
    // A copy is run and the list cleared first, so a task queued while others run is kept for the
    // next runQueued instead of changing the list during iteration.
    List<Runnable> tasks = new ArrayList<>(queued);
    queued.clear();
    for (Runnable task : tasks) {
      task.run();
    }
  }

  @Test
  public void listenersWaitingOnOneUserShareOneCallAndBothHearTheState() {
    UserKey user = UserKey.fromFbId("11");
    RtcPresenceState state = new RtcPresenceState(true, null, "voip", 5L);
    runner.answer.putState(user, state);
    RecordingListener first = new RecordingListener();
    RecordingListener second = new RecordingListener();

    // Both requests are made before anything runs, so the second finds the first still in flight
    // and joins it; the runner is then called once for both.
    loader.fetchPresence(user, first);
    loader.fetchPresence(user, second);
    runQueued();

    assertEquals(1, runner.calls);
    assertSame(state, first.states.get(user));
    assertSame(state, second.states.get(user));
  }

  @Test
  public void userMissingFromTheAnswerIsReportedWithoutState() {
    UserKey user = UserKey.fromFbId("12");
    RecordingListener listener = new RecordingListener();

    loader.fetchPresence(user, listener);
    runQueued();

    // containsKey tells a delivered null state apart from no callback at all: a user missing from
    // the answer is still reported, with null.
    assertTrue(listener.states.containsKey(user));
    assertNull(listener.states.get(user));
  }

  @Test
  public void failedCallTellsEveryWaitingListener() {
    // Every runner call now throws; the single and the batch request must each see onFetchFailed
    // exactly once and no state.
    runner.failure = new Exception("offline");
    RecordingListener single = new RecordingListener();
    RecordingListener batch = new RecordingListener();

    loader.fetchPresence(UserKey.fromFbId("13"), single);
    loader.fetchPresences(ImmutableSet.of(UserKey.fromFbId("14")), batch);
    runQueued();

    assertEquals(1, single.failures);
    assertEquals(1, batch.failures);
    assertTrue(single.states.isEmpty());
  }

  @Test
  public void batchListenerGetsTheWholeAnswerAndUsersAreFreedAfterwards() {
    UserKey a = UserKey.fromFbId("15");
    UserKey b = UserKey.fromFbId("16");
    runner.answer.putState(a, new RtcPresenceState(true, null, "voip", 1L));
    runner.answer.putState(b, new RtcPresenceState(false, null, "busy", 1L));
    RecordingListener batch = new RecordingListener();

    loader.fetchPresences(ImmutableSet.of(a, b), batch);
    // keysInFlight is static and holds the key between the request and the run; after the run both
    // keys are freed.
    assertTrue(RtcPresenceLoader.keysInFlight.contains(a));
    runQueued();

    assertEquals(1, batch.batches.size());
    // One batch callback carries both users' states, the second of them unable to accept calls.
    assertEquals(2, batch.batches.get(0).size());
    assertFalse(batch.batches.get(0).get(b).canAcceptCalls());
    assertFalse(RtcPresenceLoader.keysInFlight.contains(a));
    assertFalse(RtcPresenceLoader.keysInFlight.contains(b));
  }

  @Test
  public void batchForUsersAlreadyInFlightIsAnsweredByTheRunningCall() {
    UserKey user = UserKey.fromFbId("17");
    runner.answer.putState(user, new RtcPresenceState(true, null, "voip", 1L));
    RecordingListener first = new RecordingListener();
    RecordingListener second = new RecordingListener();

    // The second batch asks for a user the first is already fetching; it is answered from that
    // same single runner call.
    loader.fetchPresences(ImmutableSet.of(user), first);
    loader.fetchPresences(ImmutableSet.of(user), second);
    runQueued();

    assertEquals(1, runner.calls);
    assertEquals(1, second.batches.size());
    assertTrue(second.batches.get(0).get(user).canAcceptCalls());
  }

  /**
   * Records each callback kind separately so tests can tell single answers, batch answers and
   * failures apart.
   */
  private static class RecordingListener extends RtcPresenceFetcherListener {
    final Map<UserKey, RtcPresenceState> states = new HashMap<>();
    final List<ImmutableMap<UserKey, RtcPresenceState>> batches = new ArrayList<>();
    int failures;

    @Override
    public void onPresenceFetched(UserKey userKey, RtcPresenceState rtcPresenceState) {
      states.put(userKey, rtcPresenceState);
    }

    @Override
    public void onPresencesFetched(ImmutableMap<UserKey, RtcPresenceState> fetched) {
      batches.add(fetched);
    }

    @Override
    public void onFetchFailed() {
      failures++;
    }
  }

  /** Holds submitted work until the test runs it, so requests made meanwhile pile up. */
  private static class QueueService extends AbstractExecutorService {
    private final List<Runnable> queued;

    QueueService(List<Runnable> queued) {
      this.queued = queued;
    }

    /**
     * Only queues the command, never runs it, so nothing happens before runQueued.
     */
    @Override
    public void execute(Runnable command) {
      queued.add(command);
    }

    /**
     * The lifecycle methods do nothing and report not shut down; the tests never shut this service
     * down and need no queued tasks back.
     */
    @Override
    public void shutdown() {
    }

    @Override
    public List<Runnable> shutdownNow() {
      return new ArrayList<>();
    }

    @Override
    public boolean isShutdown() {
      return false;
    }

    @Override
    public boolean isTerminated() {
      return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
      return false;
    }
  }

  /** Answers every call with the same result, or throws the set failure. */
  private static class FakeRunner implements SingleMethodRunner {
    final RtcPresenceResult answer = new RtcPresenceResult();
    Exception failure;
    int calls;

    @Override
    public <PARAMS, RESULT> RESULT run(ApiMethod<PARAMS, RESULT> method, PARAMS params)
        throws Exception {
      // The shorter overloads pass through to the four-argument run with nulls, so each call is
      // counted once whatever overload the loader uses.
      return run(method, params, null, null);
    }

    @Override
    public <PARAMS, RESULT> RESULT run(
        ApiMethod<PARAMS, RESULT> method, PARAMS params, CallerContext callerContext)
        throws Exception {
      return run(method, params, null, callerContext);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <PARAMS, RESULT> RESULT run(
        ApiMethod<PARAMS, RESULT> method,
        PARAMS params,
        ApiMethodRunnerParams runnerParams,
        CallerContext callerContext) throws Exception {
      calls++;
      if (failure != null) {
        throw failure;
      }
      // The same result object is returned to every call, cast to whatever type the method
      // expects; tests fill it before requesting, and a missing user simply has no state in it.
      return (RESULT) answer;
    }
  }
}
