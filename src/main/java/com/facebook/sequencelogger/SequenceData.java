/*
 * Holds one sequence's state. Data and flags live in insertion-ordered maps, open markers map each
 * MarkerKey to its start time, and finished points, markers and annotations collect as JSON nodes
 * in an event list. Every method that reads or changes state is synchronized on the instance, so
 * several threads can record into one sequence. snapshotDuration fills in the duration that
 * buildEvent reports, which stays -1 until it is called. flush clears the events and open markers
 * but keeps data and flags.
 */
package com.facebook.sequencelogger;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * What one sequence has recorded: its start, the points and markers (each marker keyed by its
 * name and instance key from its start to its stop or cancel), data, flags and annotations.
 * Times are monotonic milliseconds; buildEvent reports them relative to the sequence start.
 */
class SequenceData {

  private final int id;
  private final String name;
  @Nullable private final String instanceKey;
  private final long monotonicStart;
  /**
   * Used only as the reported event time; every relative time is measured from monotonicStart.
   */
  private final long adjustedStart;
  /**
   * Insertion order is kept. Putting an existing key again replaces its value, and the key stays
   * in its first position.
   */
  private final Map<String, String> data = new LinkedHashMap<String, String>();
  private final Map<String, Boolean> flags = new LinkedHashMap<String, Boolean>();
  /**
   * Markers still open, mapped to their start times; starting the same name and instance key again
   * overwrites the earlier start time.
   */
  private final Map<MarkerKey, Long> openMarkers = new LinkedHashMap<MarkerKey, Long>();
  private final List<ObjectNode> events = new ArrayList<ObjectNode>();
  /**
   * -1 until snapshotDuration is called.
   */
  private long duration = -1;

  SequenceData(
      int id,
      String name,
      @Nullable String instanceKey,
      long monotonicStart,
      long adjustedStart,
      @Nullable ImmutableMap<String, String> data) {
    this.id = id;
    this.name = name;
    this.instanceKey = instanceKey;
    this.monotonicStart = monotonicStart;
    this.adjustedStart = adjustedStart;
    putAll(data);
  }

  synchronized void addPoint(
      String markerName,
      long monotonicTimestamp,
      @Nullable ImmutableMap<String, String> pointData) {
    // Points carry no instance key.
    ObjectNode event = newEvent("point", markerName, null, monotonicTimestamp, pointData);
    events.add(event);
  }

  synchronized void startMarker(
      String markerName,
      @Nullable String markerInstanceKey,
      long monotonicTimestamp,
      @Nullable ImmutableMap<String, String> markerData) {
    openMarkers.put(new MarkerKey(markerName, markerInstanceKey), monotonicTimestamp);
    // Marker data is merged into the sequence-wide data, not into the marker's event.
    putAll(markerData);
  }

  synchronized void addMarker(
      String markerName,
      @Nullable String markerInstanceKey,
      long monotonicTimestamp) {
    startMarker(markerName, markerInstanceKey, monotonicTimestamp, null);
  }

  /**
   * Closes the marker and records it with its elapsed time; returns that time, or -1 when the
   * marker was not started (then nothing is recorded).
   */
  synchronized long stopMarker(
      String markerName,
      @Nullable String markerInstanceKey,
      long monotonicTimestamp,
      @Nullable ImmutableMap<String, String> markerData,
      boolean cancelled) {
    // Removing the entry means a second stop for the same key finds nothing and returns -1.
    Long start = openMarkers.remove(new MarkerKey(markerName, markerInstanceKey));
    if (start == null) {
      return -1;
    }
    // For example, a marker started at 1000 and stopped at 1250 gives 250.
    long elapsed = monotonicTimestamp - start;
    // The event's relative_time is the marker's start, not its stop. With monotonicStart 900 and
    // the marker above, relative_time is 100 and duration is 250.
    ObjectNode event = newEvent(
        cancelled ? "cancelled_marker" : "marker",
        markerName,
        markerInstanceKey,
        start,
        markerData);
    event.put("duration", elapsed);
    events.add(event);
    return elapsed;
  }

  synchronized boolean isActive(String markerName, @Nullable String markerInstanceKey) {
    return openMarkers.containsKey(new MarkerKey(markerName, markerInstanceKey));
  }

  synchronized void addData(String key, String value) {
    data.put(key, value);
  }

  synchronized void setFlag(String flagName, boolean value) {
    flags.put(flagName, value);
  }

  synchronized void addAnnotation(long monotonicTimestamp, String annotation) {
    events.add(newEvent("annotation", annotation, null, monotonicTimestamp, null));
  }

  /**
   * Ends the sequence at the given time: stores its total duration and the extra data, and
   * returns the duration.
   */
  synchronized long snapshotDuration(
      long monotonicTimestamp,
      @Nullable ImmutableMap<String, String> extraEventData) {
    // For example, a start of 900 and an end time of 2400 give 1500; calling again overwrites it.
    duration = monotonicTimestamp - monotonicStart;
    putAll(extraEventData);
    return duration;
  }

  /**
   * Drops the recorded points, markers and annotations (after they were reported).
   */
  synchronized void flush() {
    // Data, flags and duration stay.
    events.clear();
    openMarkers.clear();
  }

  synchronized HoneySequenceLoggerEvent buildEvent() {
    HoneySequenceLoggerEvent event = new HoneySequenceLoggerEvent(name);
    event.setTime(adjustedStart);
    event.addParameter("sequence_id", id);
    if (instanceKey != null) {
      event.addParameter("instance_key", instanceKey);
    }
    event.addParameter("duration", duration);
    ObjectNode dataNode = JsonNodeFactory.instance.objectNode();
    for (Map.Entry<String, String> entry : data.entrySet()) {
      dataNode.put(entry.getKey(), entry.getValue());
    }
    event.addParameter("data", dataNode);
    ObjectNode flagsNode = JsonNodeFactory.instance.objectNode();
    for (Map.Entry<String, Boolean> entry : flags.entrySet()) {
      flagsNode.put(entry.getKey(), entry.getValue());
    }
    event.addParameter("flags", flagsNode);
    ArrayNode eventsNode = JsonNodeFactory.instance.arrayNode();
    // Events are listed in the order they were recorded; markers that are still open are not
    // included.
    eventsNode.addAll(events);
    event.addParameter("events", eventsNode);
    return event;
  }

  private ObjectNode newEvent(
      String type,
      String markerName,
      @Nullable String markerInstanceKey,
      long monotonicTimestamp,
      @Nullable ImmutableMap<String, String> eventData) {
    ObjectNode event = JsonNodeFactory.instance.objectNode();
    event.put("type", type);
    event.put("name", markerName);
    if (markerInstanceKey != null) {
      event.put("instance_key", markerInstanceKey);
    }
    // This is negative for a time earlier than the sequence start.
    event.put("relative_time", monotonicTimestamp - monotonicStart);
    if (eventData != null) {
      ObjectNode dataNode = event.putObject("data");
      for (Map.Entry<String, String> entry : eventData.entrySet()) {
        dataNode.put(entry.getKey(), entry.getValue());
      }
    }
    return event;
  }

  private void putAll(@Nullable ImmutableMap<String, String> moreData) {
    if (moreData != null) {
      data.putAll(moreData);
    }
  }

  /**
   * Two keys are equal when their names are equal and their instance keys are both null or equal,
   * so a null key matches only null.
   */
  private static final class MarkerKey {
    private final String name;
    @Nullable private final String instanceKey;

    MarkerKey(String name, @Nullable String instanceKey) {
      this.name = name;
      this.instanceKey = instanceKey;
    }

    @Override
    public boolean equals(Object other) {
      if (!(other instanceof MarkerKey)) {
        return false;
      }
      MarkerKey that = (MarkerKey) other;
      return name.equals(that.name) && Objects.equal(instanceKey, that.instanceKey);
    }

    @Override
    public int hashCode() {
      // Hashes the same two fields that equals compares, so equal keys find the same map entry.
      return Objects.hashCode(name, instanceKey);
    }
  }
}
