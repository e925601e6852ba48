/*
 * Records the timeline of one sequence instance into a SequenceData object. Point, start, stop,
 * cancel, addData, setFlag and begin each resolve a monotonic timestamp, using clock.now() when
 * the caller passes none, and forward to the matching SequenceData call, returning this for
 * chaining. Shorter overloads funnel into the long forms, so a change to a long form reaches every
 * overload that calls it. The constructor stores the monotonic start time together with its
 * wall-clock equivalent, and the package-level hooks expose snapshot, flush and event building;
 * the class does no locking of its own.
 */
package com.facebook.sequencelogger;

import com.facebook.common.build.BuildConstants;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.debug.log.BLog;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

class SequenceImpl<T extends SequenceDefinition> implements Sequence<T> {

  /**
   * Required; the constructor rejects null before anything else reads it.
   */
  private final T definition;

  /**
   * Holds the instance key, which may be null.
   */
  private final String name;
  private final MonotonicClock clock;
  private final SequenceData data;
  private int count;
  private boolean stopped;
  private boolean closed = false;

  SequenceImpl(
      T definition,
      @Nullable String instanceKey,
      MonotonicClock clock,
      Clock wallClock,
      long monotonicTimestamp,
      @Nullable ImmutableMap<String, String> data) {
    // Checked first so the definition.getId() and getName() calls below cannot fail on null.
    this.definition = Preconditions.checkNotNull(definition);
    this.name = instanceKey;
    this.clock = clock;
    // SequenceData receives both the raw monotonic start and the wall-clock start from
    // adjustedTimestamp; the last argument is the constructor's data map, not this field.
    this.data = new SequenceData(
        definition.getId(),
        definition.getName(),
        instanceKey,
        monotonicTimestamp,
        adjustedTimestamp(monotonicTimestamp, wallClock, clock),
        data);
    this.count = 0;
  }

  @Override
  public final Sequence<T> point(String markerName) {
    // The cast selects the (String, ImmutableMap, long) overload, so a point is stored through
    // addPoint rather than as a started marker; a bare null here would be ambiguous with the
    // (String, String, long) overload.
    return start(markerName, (ImmutableMap<String, String>) null, clock.now());
  }

  @Override
  public final Sequence<T> point(String markerName, @Nullable ImmutableMap<String, String> data) {
    return start(markerName, data, clock.now());
  }

  public final Sequence<T> start(
      String markerName,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp) {
    // A point has no matching stop; addPoint records only the name, time and data.
    this.data.addPoint(markerName.toString(), monotonicTimestamp, data);
    definition.getName();
    return this;
  }

  @Override
  public final Sequence<T> start(String markerName) {
    // Both nulls route to the four-argument form, so the marker gets no instance key and no data.
    return start(markerName, null, null, clock.now());
  }

  public final Sequence<T> start(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data) {
    return start(markerName, instanceKey, data, clock.now());
  }

  @Override
  public final Sequence<T> start(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp) {
    // Fails fast on a null name before SequenceData is touched; the other entry points call
    // markerName.toString(), which throws NullPointerException on null anyway.
    Preconditions.checkNotNull(markerName);
    this.data.startMarker(markerName.toString(), instanceKey, monotonicTimestamp, data);
    definition.getName();
    return this;
  }

  @Override
  public final Sequence<T> stop(String markerName) {
    return stop(markerName, null, null, clock.now());
  }

  @Override
  public final Sequence<T> stop(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data) {
    return stop(markerName, instanceKey, data, clock.now());
  }

  @Override
  public final Sequence<T> stop(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp) {
    // Returns the elapsed time of the stopped marker.
    long duration = this.data.stopMarker(
        markerName.toString(), instanceKey, monotonicTimestamp, data, false);
    // The message is formatted and logged only in debug or internal builds, so release builds skip
    // that work; the duration comes from stopMarker with the cancel flag false.
    if (BuildConstants.isDebugBuild() || BuildConstants.isInternalBuild()) {
      BLog.debug(
          definition.getName(),
          "Stopped Marker %s (%s); Monotonic Timestamp (ms): %d; Elapsed: %d ms",
          new Object[]{
              markerName,
              instanceKey,
              monotonicTimestamp,
              duration});
    }
    return this;
  }

  public final Sequence<T> cancel(String markerName) {
    return cancel(markerName, null, null, clock.now());
  }

  public final Sequence<T> cancel(
      String markerName,
      String instanceKey,
      ImmutableMap<String, String> data) {
    return cancel(markerName, instanceKey, data, clock.now());
  }

  @Override
  public final Sequence<T> cancel(
      String markerName,
      @Nullable String instanceKey,
      @Nullable ImmutableMap<String, String> data,
      long monotonicTimestamp) {
    // Shares stopMarker with stop; the final true marks the marker cancelled instead of stopped,
    // and the returned duration is not logged.
    long duration = this.data.stopMarker(
        markerName.toString(), instanceKey, monotonicTimestamp, data, true);
    definition.getName();
    Long.valueOf(duration);
    return this;
  }

  @Override
  public final boolean isActive(String markerName) {
    return isActive(markerName, null);
  }

  public final boolean isActive(String markerName, @Nullable String instanceKey) {
    return data.isActive(markerName, instanceKey);
  }

  @Override
  public final Sequence<T> addData(String dataKey, String dataValue) {
    // Both checks run before anything is stored, so a null key or value throws without a partial
    // write.
    Preconditions.checkNotNull(dataKey);
    Preconditions.checkNotNull(dataValue);
    definition.getName();
    data.addData(dataKey, dataValue);
    return this;
  }

  public final Sequence<T> setFlag(String flagName, boolean value) {
    Preconditions.checkNotNull(flagName);
    data.setFlag(flagName, value);
    return this;
  }

  @Override
  public final Sequence<T> begin(String annotation) {
    // The (String) cast selects the (String, String, long) overload, so begin records through
    // addMarker, not addPoint or startMarker.
    return start(annotation, (String) null, clock.now());
  }

  public final Sequence<T> start(String markerName, @Nullable String instanceKey) {
    return start(markerName, instanceKey, clock.now());
  }

  public final Sequence<T> start(
      String markerName,
      @Nullable String instanceKey,
      long monotonicTimestamp) {
    // addMarker is a third SequenceData path, separate from the startMarker call used by the
    // four-argument start.
    this.data.addMarker(markerName.toString(), instanceKey, monotonicTimestamp);
    definition.getName();
    return this;
  }

  /* package */ final T getDefinition() {
    return definition;
  }

  /**
   * Plain setters and getters with no synchronization; callers sharing a sequence across threads
   * must coordinate themselves.
   */
  public final void setCount(int count) {
    this.count = count;
  }

  public final int getCount() {
    return this.count;
  }

  public final void setStopped(boolean stopped) {
    this.stopped = stopped;
  }

  public final boolean isStopped() {
    return this.stopped;
  }

  public final boolean isClosed() {
    return closed;
  }

  /* package */ final long snapshotDuration(
      long monotonicTimestamp,
      @Nullable ImmutableMap<String, String> extraEventData) {
    // Uses the caller's timestamp; no clock is read here.
    return data.snapshotDuration(monotonicTimestamp, extraEventData);
  }

  /* package */ final void flush() {
    data.flush();
  }

  /* package */ final HoneySequenceLoggerEvent buildEvent() {
    return data.buildEvent();
  }

  @VisibleForTesting
  private static long adjustedTimestamp(
      long monotonicTimestamp,
      Clock wallClock,
      MonotonicClock monotonicClock) {
    // Shifts a monotonic time onto the wall clock by the present offset between the two clocks:
    // with wall now 1,000,000, monotonic now 5,000 and a start of 4,000, the result is 1,000,000 -
    // 5,000 + 4,000 = 999,000, which is 1,000 before the wall-clock now.
    return wallClock.now() - monotonicClock.now() + monotonicTimestamp;
  }

  /* package */ final void addAnnotation(String annotation) {
    // Unlike the marker calls, this takes no caller timestamp and always stamps the annotation
    // with clock.now().
    data.addAnnotation(clock.now(), annotation);
  }
}
