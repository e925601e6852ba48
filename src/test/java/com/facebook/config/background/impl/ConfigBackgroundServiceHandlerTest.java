/*
 * Exercises the background configuration handler with two fake components, an hourly and a daily
 * one. It uses a clock read from a field and a batch runner that only records the component lists
 * it is handed. Three fetches at advancing times check which components go into each batch.
 */
package com.facebook.config.background.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.analytics.counter.CountersPrefWriterReaderTest;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.config.background.ConfigurationComponent;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.http.protocol.BatchComponent;
import com.facebook.http.protocol.BatchComponentRunner;
import com.facebook.http.protocol.BatchOperation;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The background config fetch asks the server, in one batch, for each component whose refresh
 * interval has passed since its last attempt, and for no other.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigBackgroundServiceHandlerTest {
  private long now = 100_000_000L;
  /**
   * One entry per runBatch call, holding the list the runner was given, in call order.
   */
  private final List<List<BatchComponent>> batches = new ArrayList<>();

  /** A component's remote part; a component's last attempt is kept under its class name. */
  private static class Remote implements BatchComponent {
    /**
     * No operations and ignored results: only each remote's identity matters, since batches are
     * compared remote by remote.
     */
    @Override public List<BatchOperation> getBatchOperations() {
      return ImmutableList.of();
    }
    @Override public void onBatchResults(Map<String, Object> results) {
    }
  }

  private abstract static class Component implements ConfigurationComponent {
    final long refreshMs;
    final Remote remote = new Remote();

    Component(long refreshMs) {
      this.refreshMs = refreshMs;
    }
    @Override public BatchComponent getBatchComponent() {
      return remote;
    }
    @Override public boolean isEnabled() {
      return true;
    }
    @Override public long getCacheDuration() {
      return refreshMs;
    }
  }

  @Test
  public void onlyComponentsDueForRefreshAreFetchedInTheBatch() throws Exception {
    // Each empty body makes a separate anonymous class, so the two components are told apart by
    // class name even though both extend Component.
    Component hourly = new Component(3_600_000L) { };
    Component daily = new Component(86_400_000L) { };
    ConfigBackgroundServiceHandler handler = new ConfigBackgroundServiceHandler(
        new BatchComponentRunner(null) {
          @Override public void runBatch(String name, CallerContext callerContext,
              List<BatchComponent> components, ApiMethodRunnerParams params) {
            batches.add(components);
          }
        },
        ImmutableSet.<ConfigurationComponent>of(hourly, daily),
        CountersPrefWriterReaderTest.newPreferences(), () -> now, new ApiMethodRunnerParams());
    OperationParams fetch =
        new OperationParams(ConfigBackgroundOperationTypes.FETCH_CONFIGURATION, null);

    // At 100,000,000 neither component has an attempt, so both go in. 3,600,000 ms later the
    // hourly interval has exactly passed and only it is due, so elapsed time equal to the interval
    // counts. 1 ms later the hourly one was just attempted and the daily one still has 82,799,999
    // ms to go, so the runner is called with an empty list.
    handler.handleOperation(fetch);
    now += 3_600_000L;
    handler.handleOperation(fetch);
    now += 1;
    handler.handleOperation(fetch);

    assertEquals(ImmutableList.of(ImmutableList.of(hourly.remote, daily.remote), ImmutableList.of(hourly.remote),
        ImmutableList.of()), batches);
  }
}
