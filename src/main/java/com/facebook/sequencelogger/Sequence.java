/*
 * A fluent interface for recording a sequence as it runs: single points, markers opened by start
 * and closed by stop or cancel, free data and named flags. Overloads add an optional instance key,
 * optional string data and an explicit monotonic time. isActive lets a caller check a marker
 * before stopping it, as the null-state logger does with its own actions.
 */
package com.facebook.sequencelogger;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * One running performance sequence: points, markers that start and stop (optionally per instance
 * key), data and flags. Every call returns the sequence, so calls chain.
 */
public interface Sequence<T extends SequenceDefinition> {

  /**
   * Records a single moment, with no duration.
   */
  Sequence<T> point(String markerName);

  Sequence<T> point(String markerName, @Nullable ImmutableMap<String, String> data);

  /**
   * A marker stays open until a stop or cancel with the same name and instance key.
   */
  Sequence<T> start(String markerName);

  /**
   * An instance key lets several markers with the same name be open at once.
   */
  Sequence<T> start(String markerName, @Nullable String instanceKey);

  /**
   * This overload takes the event time from the caller instead of the call.
   */
  Sequence<T> start(String markerName, @Nullable String instanceKey, long monotonicTimestamp);

  Sequence<T> start(
      String markerName,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp);

  Sequence<T> start(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data);

  Sequence<T> start(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp);

  /**
   * Closes the marker that start opened.
   */
  Sequence<T> stop(String markerName);

  Sequence<T> stop(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data);

  Sequence<T> stop(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp);

  /**
   * Closes the marker but records it as cancelled rather than finished.
   */
  Sequence<T> cancel(String markerName);

  Sequence<T> cancel(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data);

  Sequence<T> cancel(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp);

  /**
   * True between a marker's start and its stop or cancel.
   */
  boolean isActive(String markerName);

  boolean isActive(String markerName, @Nullable String instanceKey);

  Sequence<T> addData(String dataKey, String dataValue);

  /**
   * Setting the same flag again replaces its value.
   */
  Sequence<T> setFlag(String flagName, boolean value);

  Sequence<T> begin(String annotation);
}
