/*
 * Implements every Sequence operation without recording anything. Each point, start, stop, cancel,
 * addData, setFlag and begin call ignores its arguments, including nulls, and returns the same
 * instance, and both isActive overloads report false. A caller holding one can chain calls exactly
 * as with a recording sequence, but no marker, data or flag is ever kept.
 */
package com.facebook.sequencelogger;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * Sequence that does nothing and stores no data.
 */
public class NoOpSequence<T extends SequenceDefinition> implements Sequence<T> {

  /**
   * Returns this so chained calls such as point(...).stop(...) keep going against the same object.
   */
  @Override
  public final Sequence<T> point(String markerName) {
    // no-op
    return this;
  }

  @Override
  public final Sequence<T> point(String markerName, @Nullable ImmutableMap<String, String> data) {
    // no-op
    return this;
  }

  @Override
  public final Sequence<T> start(String markerName) {
    // no-op
    return this;
  }

  public final Sequence<T> start(String markerName, @Nullable String instanceKey) {
    // no-op
    return this;
  }

  public final Sequence<T> start(String markerName, @Nullable String instanceKey,
                                 long monotonicTimestamp) {
    // no-op
    return this;
  }

  public final Sequence<T> start(
      String markerName,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp) {
    // no-op
    return this;
  }

  public final Sequence<T> start(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data) {
    // no-op
    return this;
  }

  @Override
  public final Sequence<T> start(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp) {
    // no-op
    return this;
  }

  @Override
  public final Sequence<T> stop(String markerName) {
    // no-op
    return this;
  }

  @Override
  public final Sequence<T> stop(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data) {
    // no-op
    return this;
  }

  @Override
  public final Sequence<T> stop(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp) {
    // no-op
    return this;
  }

  /**
   * Cancelling cannot fail or throw here, even for a marker that was never started.
   */
  public final Sequence<T> cancel(String markerName) {
    // no-op
    return this;
  }

  public final Sequence<T> cancel(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data) {
    // no-op
    return this;
  }

  @Override
  public final Sequence<T> cancel(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp) {
    // no-op
    return this;
  }

  /**
   * Always false, since no marker is ever started here; code that branches on this never takes the
   * active path.
   */
  @Override
  public final boolean isActive(String markerKey) {
    // no-op
    return false;
  }

  public final boolean isActive(String markerName, @Nullable String instanceKey) {
    // no-op
    return false;
  }

  /**
   * The key and value are neither checked for null nor stored.
   */
  @Override
  public final Sequence<T> addData(String dataKey, String dataValue) {
    // no-op
    return this;
  }

  public final Sequence<T> setFlag(String flagName, boolean value) {
    // no-op
    return this;
  }

  /**
   * SequenceImpl turns begin into a recorded marker; here it records nothing.
   */
  @Override
  public final Sequence<T> begin(String annotation) {
    // no-op
    return this;
  }
}
