/*
 * Builds a controller over an in-memory experiment cache, a logger with a fixed clock and one
 * registered specification for a test experiment, then stores one experiment record per test and
 * checks the config and the exposure events that come out. TestExperiment reads two parameters
 * with the defaults false and 10, so a config of true and 25 can only have come from the stored
 * group parameters.
 */
package com.facebook.abtest.qe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheImpl;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.abtest.qe.log.QuickExperimentLogger;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.time.Clock;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/**
 * An experiment's config comes from its group's parameters for a user in the experiment, and
 * from its defaults for a user outside it; only a user in it is logged as exposed.
 */
public class QuickExperimentControllerTest {

  private static final String NAME = "android_test_experiment";
  /**
   * These values differ from TestExperiment's defaults, so each assertion shows which source the
   * config came from.
   */
  private static final ImmutableMap<String, String> GROUP_PARAMETERS =
      ImmutableMap.of("enabled", "true", "size", "25");

  static class Config {
    final boolean enabled;
    final int size;

    Config(boolean enabled, int size) {
      this.enabled = enabled;
      this.size = size;
    }
  }

  static class TestExperiment implements QuickExperiment<Config> {
    @Override
    public Config getConfig(QuickExperimentParameters parameters) {
      // The second argument is returned when the parameters give no value, which is how an
      // out-of-group user ends with false and 10.
      return new Config(parameters.getBoolean("enabled", false), parameters.getInt("size", 10));
    }
  }

  private QuickExperimentMemoryCacheImpl cache;
  private DefaultAnalyticsLogger analyticsLogger;
  private QuickExperimentControllerImpl controller;
  private TestExperiment experiment;

  @Before
  public void setUp() {
    cache = new QuickExperimentMemoryCacheImpl();
    analyticsLogger = new DefaultAnalyticsLogger();
    Clock clock = new Clock() {
      @Override
      public long now() {
        // A fixed time lets the exposure test compare the event time with exactly 1000.
        return 1000L;
      }
    };
    QuickExperimentSpecificationHolder holder = new QuickExperimentSpecificationHolder() {
      @Override
      public Set<QuickExperimentSpecification> getSpecifications() {
        // The specification pairs NAME with TestExperiment, the class of the instance the tests
        // pass to the controller.
        return ImmutableSet.of(QuickExperimentSpecification.newBuilder()
            .setName(NAME)
            .setExperimentClass(TestExperiment.class)
            .build());
      }
    };
    controller = new QuickExperimentControllerImpl(
        cache,
        new QuickExperimentLogger(clock, analyticsLogger, null),
        ImmutableSet.of(holder));
    experiment = new TestExperiment();
  }

  private void store(boolean inExperiment) {
    // The record names NAME and the group test_group with the given membership flag; its other
    // fields keep constant values that no test checks.
    cache.updateExperiments(ImmutableList.of(new QuickExperimentInfo(
        NAME, "test_group", "hash", inExperiment, false, null, 0L, GROUP_PARAMETERS)));
  }

  @Test
  public void userInTheGroupGetsTheGroupParameters() {
    store(true);

    Config config = controller.getConfig(experiment);

    assertTrue(config.enabled);
    assertEquals(25, config.size);
    assertEquals("test_group", controller.getMetadata(experiment).getGroupName());
  }

  @Test
  public void userOutOfTheGroupGetsTheDefaults() {
    store(false);

    Config config = controller.getConfig(experiment);

    assertFalse(config.enabled);
    assertEquals(10, config.size);
  }

  @Test
  public void experimentWithNothingStoredGivesTheDefaults() {
    // No record is stored here at all, and the controller still returns a config, built from
    // TestExperiment's defaults.
    Config config = controller.getConfig(experiment);

    assertFalse(config.enabled);
    assertEquals(10, config.size);
  }

  @Test
  public void onlyAUserInTheGroupIsLoggedAsExposed() {
    store(false);
    controller.logExposure(experiment);
    // No event is pending after the out-of-group call, so that call reported nothing.
    assertTrue(analyticsLogger.getPendingEvents().isEmpty());

    // The same cache is stored into again with membership on, and the one pending event below can
    // only come from this second call.
    store(true);
    controller.logExposure(experiment);
    List<HoneyAnalyticsEvent> events = analyticsLogger.getPendingEvents();
    assertEquals(1, events.size());
    HoneyClientEvent event = (HoneyClientEvent) events.get(0);
    assertEquals(QuickExperimentLogger.EXPOSURE_EVENT, event.getEventName());
    assertEquals(NAME, event.getExtraValue("experiment"));
    assertEquals("test_group", event.getExtraValue("group"));
    // The event carries the fixed clock's 1000, so the logger stamps events with its clock's time.
    assertEquals(1000L, event.getTime());
  }
}
