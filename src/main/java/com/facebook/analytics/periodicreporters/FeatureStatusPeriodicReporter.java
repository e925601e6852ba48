/*
 * Builds the daily feature_status event from every FeatureStatusReporter in the injected set. Each
 * createEvent call walks the set once, asking each reporter for its name, on/off state and
 * optional extras, and nests them under one "features" object; the name and period given here tell
 * the periodic reporter manager when to ask.
 */
package com.facebook.analytics.periodicreporters;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.feature.FeatureStatusReporter;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.logger.IAnalyticsPeriodicEventReporter;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reports every day whether each feature that has a {@link FeatureStatusReporter} is on, with
 * what more it tells of its state.
 */
@Singleton
public class FeatureStatusPeriodicReporter implements IAnalyticsPeriodicEventReporter {

  public static final String EVENT_NAME = "feature_status";
  /**
   * 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits in int arithmetic before it widens to long.
   */
  public static final long PERIOD_MS = 24 * 60 * 60 * 1000;

  private final Set<FeatureStatusReporter> featureStatusReporters;

  @Inject
  public FeatureStatusPeriodicReporter(Set<FeatureStatusReporter> featureStatusReporters) {
    this.featureStatusReporters = featureStatusReporters;
  }

  @Override
  public String getEventName() {
    return EVENT_NAME;
  }

  @Override
  public long getPeriodMs() {
    return PERIOD_MS;
  }

  @Override
  public boolean isUserScoped() {
    // Device-wide rather than user-scoped, so by the interface's rule it is kept even when nobody
    // is logged in.
    return false;
  }

  /**
   * Null when no feature reports its status.
   */
  @Nullable
  @Override
  public HoneyAnalyticsEvent createEvent(long timestampMs, String timestamp) {
    // Returning null skips this period's event instead of sending an empty features object.
    if (featureStatusReporters.isEmpty()) {
      return null;
    }
    ObjectNode features = JsonNodeFactory.instance.objectNode();
    for (FeatureStatusReporter reporter : featureStatusReporters) {
      // putObject keys by feature name, so two reporters with the same name leave only the later
      // one's entry; the order follows the set's iteration.
      ObjectNode feature = features.putObject(reporter.getFeatureName());
      feature.put("enabled", reporter.isFeatureEnabled());
      JsonNode extras = reporter.getExtras();
      // Null extras leave the key out instead of writing a JSON null.
      if (extras != null) {
        feature.set("extras", extras);
      }
    }
    // Only timestampMs is used; the formatted timestamp argument is ignored.
    return new HoneyClientEvent(EVENT_NAME)
        .setTime(timestampMs)
        .addParameter("features", features);
  }
}
