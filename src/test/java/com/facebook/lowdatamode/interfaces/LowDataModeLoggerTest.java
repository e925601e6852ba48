/*
 * Checks that LowDataModeLogger reports its daily-usage event once per user, using small in-test
 * implementations of its collaborators. The analytics logger only appends each reported event to a
 * list, and the experiment controller answers every experiment with the group "test_group". The
 * user id is read through a Provider from a mutable field, so the test can switch users mid-run
 * without rebuilding the logger. Each test builds a fresh preferences instance over the
 * Robolectric application, so nothing from another test's logger carries over.
 */
package com.facebook.lowdatamode.interfaces;

import static org.junit.Assert.assertEquals;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentMetadata;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.inject.ProviderLazy;
import com.facebook.lowdatamode.automatic.AutomaticLDMQuickExperiment;
import com.facebook.prefs.shared.FbSharedPreferencesContract;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Low data mode use is logged once a day per user, with the user's experiment group.
 */
@RunWith(RobolectricTestRunner.class)
public class LowDataModeLoggerTest {
  /**
   * Receives every event passed to analyticsLogger, in reporting order; the assertions count its
   * entries and read the first event's name.
   */
  private final List<HoneyAnalyticsEvent> events = Lists.newArrayList();
  /**
   * Not final on purpose: the Provider given to the logger reads this field on each get(), so
   * reassigning it to "2" changes the user seen by later calls.
   */
  private String userId = "1";

  private final AnalyticsLogger analyticsLogger = new AnalyticsLogger() {
    @Override
    public void reportEvent(HoneyAnalyticsEvent event) {
      events.add(event);
    }
  };

  /**
   * getConfig and getExperimentInfo return null and logExposure does nothing. getMetadata is the
   * only method that returns a value: the group "test_group" for any experiment.
   */
  private final QuickExperimentController controller = new QuickExperimentController() {
    @Override
    public <CONFIG> CONFIG getConfig(BaseQuickExperiment<CONFIG> experiment) {
      return null;
    }

    @Override
    public <CONFIG> void logExposure(BaseQuickExperiment<CONFIG> experiment) {
    }

    @Override
    public <CONFIG> QuickExperimentMetadata getMetadata(BaseQuickExperiment<CONFIG> experiment) {
      return new QuickExperimentMetadata("test_group");
    }

    @Override
    public <CONFIG> QuickExperimentInfo getExperimentInfo(BaseQuickExperiment<CONFIG> experiment) {
      return null;
    }
  };

  /**
   * Every call returns a new instance, so no recorded usage survives from an earlier test. The
   * Random is seeded with 1, so it yields the same sequence on every run.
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

  @Test
  public void logsDailyUsageOncePerUserAndDay() {
    // The user Provider is an anonymous class rather than a fixed value so that it reads userId at
    // call time.
    LowDataModeLogger logger = new LowDataModeLogger(
        newPreferences(),
        controller,
        new AutomaticLDMQuickExperiment(),
        analyticsLogger,
        new Provider<String>() {
          @Override
          public String get() {
            return userId;
          }
        });

    logger.logDailyUsage();
    // A second call for the same user on the same day must not report again, so the list still
    // holds one event.
    logger.logDailyUsage();
    assertEquals(1, events.size());
    assertEquals("low_data_mode_daily_usage", events.get(0).getEventName());

    // A different user on the same day counts as new usage, so the next call adds a second event
    // (2 in total).
    userId = "2";
    logger.logDailyUsage();
    assertEquals(2, events.size());
  }
}
