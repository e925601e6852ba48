/*
 * Builds the real background wiring through the injector, swapping in fake preferences, clock,
 * interval experiment and batch runner. It then runs the configuration task that the module adds
 * and checks what reaches the batch runner. State the fakes touch lives in static fields, because
 * the injector creates TestModule and HourlyComponent from their classes. setUp empties the
 * recorded lists and builds a fresh injector, and with it fresh preferences, before each test.
 */
package com.facebook.config.background.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.backgroundtasks.BackgroundResult;
import com.facebook.backgroundtasks.BackgroundTask;
import com.facebook.backgroundtasks.qe.BackgroundTaskIntervalQeController;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.time.Clock;
import com.facebook.config.background.ConfigurationComponent;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.http.protocol.BatchComponent;
import com.facebook.http.protocol.BatchComponentRunner;
import com.facebook.http.protocol.BatchOperation;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.inject.ProviderLazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesContract;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The configuration fetch that the app runs in the background: the task that ConfigBackgroundModule
 * adds to the background tasks sends its operation, which reaches the configuration handler on
 * ConfigBackgroundQueue; the handler batches the components that are due.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigurationBackgroundTaskTest {
  /**
   * Read by the bound clock. It is not reset between tests, which only move it forward; fresh
   * preferences per injector keep earlier attempts from carrying over.
   */
  static long now = 10000000L;
  /**
   * Each entry is a copy of the list handed to runBatch, so a later change to the runner's list
   * cannot alter the record. batchParams keeps the matching params at the same index.
   */
  static final List<List<BatchComponent>> batches = new ArrayList<List<BatchComponent>>();
  static final List<ApiMethodRunnerParams> batchParams = new ArrayList<ApiMethodRunnerParams>();
  /**
   * The one remote part that HourlyComponent returns; tests compare it by identity.
   */
  static final BatchComponent REMOTE = new BatchComponent() {
    @Override
    public List<BatchOperation> getBatchOperations() {
      return ImmutableList.of();
    }

    @Override
    public void onBatchResults(Map<String, Object> results) {
    }
  };

  /** A component due every hour. */
  public static class HourlyComponent implements ConfigurationComponent {
    @Override
    public BatchComponent getBatchComponent() {
      return REMOTE;
    }

    @Override
    public boolean isEnabled() {
      return true;
    }

    @Override
    public long getCacheDuration() {
      // One hour in milliseconds, so twenty minutes after an attempt the component is not yet due.
      return 3600000L;
    }
  }

  /** Preferences, clock, the interval experiment and a batch runner that records its batches. */
  public static class TestModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // Installing the real modules makes the task, the operation plumbing and the handler come
      // from their own bindings. The bindings below replace only their outside dependencies.
      installModule(BlueServiceOperationModule.class);
      installModule(ConfigBackgroundModule.class);
      bind(FbSharedPreferences.class).toInstance(newPreferences());
      bind(Clock.class).toInstance(new Clock() {
        @Override
        public long now() {
          return now;
        }
      });
      // Returns the interval it is given, so the experiment never changes how often the task may
      // run.
      bind(BackgroundTaskIntervalQeController.class).toInstance(
          new BackgroundTaskIntervalQeController(null, null) {
            @Override
            public synchronized long getIntervalOverride(BackgroundTask task, long interval) {
              return interval;
            }
          });
      bind(BatchComponentRunner.class).toInstance(new BatchComponentRunner(null) {
        @Override
        public void runBatch(String requestName, CallerContext callerContext,
            List<BatchComponent> components, @Nullable ApiMethodRunnerParams params) {
          batches.add(new ArrayList<BatchComponent>(components));
          batchParams.add(params);
        }
      });
      // HourlyComponent is the only component added here, so a due batch holds exactly REMOTE.
      bindMulti(ConfigurationComponent.class).add(HourlyComponent.class);
    }
  }

  /**
   * Real preferences on the Robolectric application, with null collaborators and providers that
   * yield null. The Random is seeded, so any randomness inside repeats from run to run.
   */
  private static FbSharedPreferencesImpl newPreferences() {
    return new FbSharedPreferencesImpl(
        RuntimeEnvironment.getApplication(),
        null,
        ProviderLazy.of(new Provider<AndroidThreadUtil>() {
          @Override
          public AndroidThreadUtil get() {
            return null;
          }
        }),
        null,
        new FbSharedPreferencesContract(),
        new Random(1),
        ProviderLazy.of(new Provider<FbErrorReporter>() {
          @Override
          public FbErrorReporter get() {
            return null;
          }
        }));
  }

  private ConfigurationBackgroundTask task;

  @Before
  public void setUp() {
    batches.clear();
    batchParams.clear();
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(TestModule.class));
    // If the set holds no ConfigurationBackgroundTask, task stays null; if it holds several, the
    // last one seen is kept.
    for (BackgroundTask backgroundTask : injector.getSet(BackgroundTask.class)) {
      if (backgroundTask instanceof ConfigurationBackgroundTask) {
        task = (ConfigurationBackgroundTask) backgroundTask;
      }
    }
  }

  @Test
  public void taskFetchesTheDueComponentsThroughTheConfigurationHandler() throws Exception {
    assertNotNull("ConfigurationBackgroundTask is not among the background tasks", task);
    // True at first because the fresh preferences hold no earlier attempt.
    assertTrue(task.shouldRun());

    BackgroundResult result = task.execute().get(10, TimeUnit.SECONDS);

    assertTrue(result.isSuccess());
    assertEquals(1, batches.size());
    assertEquals(1, batches.get(0).size());
    assertSame(REMOTE, batches.get(0).get(0));
    // Calling isEnabled on a null params would throw, so this also requires the handler to hand
    // the runner a params object.
    assertFalse(batchParams.get(0).isEnabled());
    // Attempted now: the task waits before fetching again.
    assertFalse(task.shouldRun());
  }

  @Test
  public void componentNotDueYetIsLeftOutOfTheNextBatch() throws Exception {
    // The first run attempts at now. 20 * 60 * 1000 = 1,200,000 ms later the 3,600,000 ms hour has
    // not passed, so the second run still calls the runner, but with an empty list.
    task.execute().get(10, TimeUnit.SECONDS);
    now += 20 * 60 * 1000L;

    task.execute().get(10, TimeUnit.SECONDS);

    assertEquals(2, batches.size());
    assertTrue(batches.get(1).isEmpty());
  }
}
