/*
 * Builds an injector from BackgroundTaskModule and a feature module, runs each INeedInit in the
 * low-priority background init set by hand, and waits for the feature's task to run. The feature
 * module supplies what the runner needs: a scheduled executor under @ForUiThreadWakeup, a network
 * manager that always reports connected, a wall-clock Clock and a thread work logger that does
 * nothing. It also adds FeatureTask to the BackgroundTask multibinding.
 */
package com.facebook.backgroundtasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.common.executors.ForUiThreadWakeup;
import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.init.INeedInit;
import com.facebook.common.init.NeedsLowPriorityInitOnBackgroundThread;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's low-priority init reaches BackgroundTaskModule's initializer, which starts the
 * radio-based runner with the BackgroundTask set the feature modules add to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundTaskModuleTest {
  /**
   * Static because FeatureModule is created by the injector from its class, so its provider lambda
   * can reach only static state. It has one thread and is shut down after the test.
   */
  static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

  /** A feature's task: it wants to run and counts its runs. */
  public static class FeatureTask extends AbstractBackgroundTask {
    /**
     * Static because the injector creates the task, so the test never holds the instance; the
     * latch opens on the first run.
     */
    static final CountDownLatch ran = new CountDownLatch(1);

    public FeatureTask() {
      super("feature");
    }

    @Override
    public boolean shouldRun() {
      return true;
    }

    @Override
    public ListenableFuture<BackgroundResult> execute() {
      ran.countDown();
      // The run reports success at once, with no asynchronous work left over.
      return Futures.immediateFuture(new BackgroundResult(true));
    }
  }

  /** What other app modules bind: the wakeup executor, network, clock, work logger; the task. */
  public static class FeatureModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      bind(ScheduledExecutorService.class).annotatedWith(ForUiThreadWakeup.class)
          .toProvider(() -> executor);
      // isConnected always returns true, so the runner sees a network on the test machine.
      bind(FbNetworkManager.class).toProvider(() -> new FbNetworkManager(RuntimeEnvironment.getApplication()) {
        @Override
        public boolean isConnected() {
          return true;
        }
      });
      // The clock is a method reference to System.currentTimeMillis, so real time is used here.
      bind(Clock.class).toProvider(() -> System::currentTimeMillis);
      bind(ThreadWorkLogger.class).toProvider(() -> new ThreadWorkLogger() {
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
      });
      // The task is bound by class and then added to the BackgroundTask set by that class, so the
      // set's element comes from this provider.
      bind(FeatureTask.class).toProvider(FeatureTask::new);
      bindMulti(BackgroundTask.class).add(FeatureTask.class);
    }
  }

  @After
  public void tearDown() {
    executor.shutdownNow();
  }

  @Test
  public void lowPriorityInitStartsTheRunnerWithTheAppsTasks() throws Exception {
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(FeatureModule.class, BackgroundTaskModule.class));

    int inits = 0;
    // The inits run here on the test thread instead of during app start.
    for (INeedInit init
        : injector.getSetWithAnnotation(INeedInit.class, NeedsLowPriorityInitOnBackgroundThread.class)) {
      init.init();
      inits++;
    }

    // Exactly one low-priority initializer is expected from these two modules.
    assertEquals(1, inits);
    // The task runs on the executor's thread, so the test waits up to five seconds on the latch
    // instead of checking at once.
    assertTrue(FeatureTask.ran.await(5, TimeUnit.SECONDS));
  }
}
