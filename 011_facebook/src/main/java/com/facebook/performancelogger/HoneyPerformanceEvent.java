/*
 * Analytics event in the "perf" module for one performance marker. It requires a framework name,
 * an instance key and a marker type. It stores the marker's string form and adds a value and
 * scenario only when they are present.
 */
package com.facebook.performancelogger;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

/**
 * A HoneyClientEvent in the "perf" module describing a single performance marker.
 */
public class HoneyPerformanceEvent extends HoneyClientEvent {
  private final MarkerType markerType;

  public HoneyPerformanceEvent(String frameworkName, String instanceKey, MarkerType markerType,
                        double value, long timeMillis, String scenario) {
    // "perf" becomes the event's module name, and hashCode includes it through eventName.
    super("perf");
    setTime(timeMillis);
    // Each of the three identifying arguments fails fast here with a null-pointer exception.
    Preconditions.checkNotNull(frameworkName);
    setObjectType(frameworkName);
    Preconditions.checkNotNull(instanceKey);
    setObjectId(instanceKey);
    Preconditions.checkNotNull(markerType);
    addParameter("marker", markerType.toString());

    // A value of exactly zero is not added, so a real zero cannot be told apart from no value.
    if (value != 0) {
      addParameter("value", value);
    }
    if (scenario != null) {
      addParameter("scenario", scenario);
    }
    this.markerType = markerType;
  }

  @Override
  public String toString() {
    return "perf:" + getEventKey() + ":" + markerType;
  }

  @Override
  public int hashCode() {
    // Hashes on module, event key and marker type, the same parts that toString shows.
    return Objects.hashCode(eventName, getEventKey(), markerType);
  }
}
