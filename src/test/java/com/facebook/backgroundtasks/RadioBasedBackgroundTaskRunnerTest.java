/*
 * Exercises RadioBasedBackgroundTaskRunner with a one-thread executor, a clock the test moves by
 * hand and a network manager whose connected state the test flips. start schedules a pass on the
 * executor. The tests wait for that pass, then call runPass directly on the test thread. They
 * check which tasks run, that nothing runs while offline and that a failed task waits out its
 * backoff.
 */
package com.facebook.backgroundtasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RadioBasedBackgroundTaskRunnerTest {

  /**
   * Starts at a fixed time and moves only through addAndGet, so backoff follows the test's steps,
   * not real time.
   */
  private final AtomicLong now = new AtomicLong(1000000L);
  private final Clock clock = new Clock() {
    @Override
    public long now() {
      return now.get();
    }
  };
  /**
   * volatile because the test thread writes it while the pass on the executor thread may read it.
   */
  private volatile boolean connected = true;
  private ScheduledThreadPoolExecutor executor;
  private RadioBasedBackgroundTaskRunner runner;

  private static class CountingTask extends AbstractBackgroundTask {
    /**
     * runs counts every execute, and ran opens on the first one.
     */
    final AtomicInteger runs = new AtomicInteger();
    final CountDownLatch ran = new CountDownLatch(1);
    final boolean wantsToRun;
    /**
     * volatile so the test thread can change the next result after the first run has happened on
     * the executor.
     */
    volatile boolean succeeds;

    CountingTask(String name, boolean wantsToRun, boolean succeeds) {
      super(name);
      this.wantsToRun = wantsToRun;
      this.succeeds = succeeds;
    }

    @Override
    public boolean shouldRun() {
      return wantsToRun;
    }

    @Override
    public ListenableFuture<BackgroundResult> execute() {
      runs.incrementAndGet();
      ran.countDown();
      return Futures.immediateFuture(new BackgroundResult(succeeds));
    }
  }

  private static final ThreadWorkLogger NO_STATS = new ThreadWorkLogger() {
    @Override
    public StatsCollector createStatsCollector(String category, Object task) {
      return new StatsCollector() {
        @Override
        public void start() {
        }

        @Override
        public void finish(boolean finished) {
        }
      };
    }

    @Override
    public boolean isTrackingEnabled() {
      return false;
    }

    @Override
    public void addTrackingListener(OnTrackingChanged listener) {
    }
  };

  @Before
  public void setUp() {
    executor = new ScheduledThreadPoolExecutor(1);
    // getSystemService returns null for every name; the network manager is built on this context,
    // and its overridden isConnected reads connected instead.
    Context context = new ContextWrapper(null) {
      @Override
      public Object getSystemService(String name) {
        return null;
      }
    };
    FbNetworkManager networkManager = new FbNetworkManager(context) {
      @Override
      public boolean isConnected() {
        return connected;
      }
    };
    runner = new RadioBasedBackgroundTaskRunner(executor, networkManager, clock);
  }

  @After
  public void tearDown() {
    executor.shutdownNow();
  }

  @Test
  public void runsTheTasksThatWantToRunOnStart() throws Exception {
    CountingTask ready = new CountingTask("ready", true, true);
    CountingTask idle = new CountingTask("idle", false, true);

    runner.start(ImmutableList.of(ready, idle), NO_STATS);

    // Waiting for start's scheduled pass, then running one more pass directly, gives ready two
    // runs. idle, whose shouldRun is false, never runs.
    assertTrue(ready.ran.await(5, TimeUnit.SECONDS));
    runner.runPass();
    assertEquals(2, ready.runs.get());
    assertEquals(0, idle.runs.get());
  }

  @Test
  public void runsNothingWithoutNetwork() throws Exception {
    connected = false;
    CountingTask ready = new CountingTask("ready", true, true);

    runner.start(ImmutableList.of(ready), NO_STATS);
    // The pass that start() schedules runs first on the single executor thread.
    executor.submit(new Runnable() {
      @Override
      public void run() {
      }
    }).get();
    runner.runPass();

    // Neither the scheduled pass nor the direct pass ran the task while offline.
    assertEquals(0, ready.runs.get());
    connected = true;
    runner.runPass();
    // Once back online, the next pass runs the task exactly once.
    assertEquals(1, ready.runs.get());
  }

  @Test
  public void failedTaskBacksOffUntilItsRetryTime() throws Exception {
    CountingTask failing = new CountingTask("failing", true, false);

    runner.start(ImmutableList.of(failing), NO_STATS);
    assertTrue(failing.ran.await(5, TimeUnit.SECONDS));
    // An immediate second pass does not retry the failed task, so runs stays at 1.
    runner.runPass();
    assertEquals(1, failing.runs.get());

    // Moving the clock forward by MINIMUM_INITIAL_BACKOFF_MS reaches the retry time, and the task
    // now succeeds. Its second run happens, and a further pass with no clock change runs it again,
    // giving 3: after a success there is no wait.
    now.addAndGet(RadioBasedBackgroundTaskRunner.MINIMUM_INITIAL_BACKOFF_MS);
    failing.succeeds = true;
    runner.runPass();
    assertEquals(2, failing.runs.get());
    runner.runPass();
    assertEquals(3, failing.runs.get());
  }
}
