/*
 * Mutable description of one performance marker, keyed by a UUID generated at construction.
 * Setters return this so calls can be chained. It holds an optional scenario, a key allow-list, a
 * sampling decision, start and end times, extras and analytics tags. The copy constructor keeps
 * the same markerId, so a copy refers to the same marker.
 */
package com.facebook.performancelogger;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Describes a marker passed to PerformanceLogger methods. Each new marker gets a unique
 * markerId (a UUID string).
 */
public class MarkerConfig {
  private final String markerId;
  private final String markerName;
  private String scenario;
  private Set<String> allowedKeys;
  /**
   * Only stores what setSamplingWeight sets; applySampling does not write it.
   */
  private double samplingWeight = 0;
  /**
   * The value is -1 until setStartTime is called, and endTimeMs likewise until setEndTime is
   * called.
   */
  private long startTimeMs = -1;
  private long endTimeMs = -1;
  /**
   * The value is true until applySampling decides otherwise.
   */
  private boolean sampled = true;
  private boolean alwaysLog;
  private Map<String, String> extras;
  /** The analytics modules the marker is logged under (a screen, its tab); null when none. */
  private AnalyticsTag[] tags;

  public MarkerConfig(String markerName) {
    this.markerName = markerName;
    this.markerId = SafeUUIDGenerator.generateUuid().toString();
  }

  public MarkerConfig(MarkerConfig config) {
    this.markerId = config.markerId;
    this.markerName = config.markerName;
    this.scenario = config.scenario;
    this.samplingWeight = config.samplingWeight;
    this.startTimeMs = config.startTimeMs;
    this.endTimeMs = config.endTimeMs;
    this.sampled = config.sampled;
    this.alwaysLog = config.alwaysLog;
    this.allowedKeys = config.allowedKeys;
    // Extras are copied into a new map, but allowedKeys and tags are shared by reference with the
    // source config.
    this.extras = config.extras != null ? new HashMap<String, String>(config.extras) : null;
    this.tags = config.tags;
  }

  public MarkerConfig withTags(AnalyticsTag[] tags) {
    this.tags = tags;
    return this;
  }

  public AnalyticsTag[] getTags() {
    return tags;
  }

  public MarkerConfig setScenario(String scenario) {
    this.scenario = scenario;
    return this;
  }

  /**
   * The set is replaced, not extended. Calling with no keys leaves it empty, which blocks every
   * key, unlike null, which allows them all.
   */
  public MarkerConfig setAllowedKeys(String... keys) {
    this.allowedKeys = Sets.newHashSet();
    for (String key : keys) {
      this.allowedKeys.add(key.toString());
    }
    return this;
  }

  /**
   * Stores fully qualified class names, so isKeyAllowed must be called with getName() of a class
   * to match.
   */
  public MarkerConfig setAllowedClasses(Class<?>... allowedClazzes) {
    this.allowedKeys = Sets.newHashSet();
    for (Class<?> allowedClazz : allowedClazzes) {
      allowedKeys.add(allowedClazz.getName());
    }
    return this;
  }

  public MarkerConfig setSamplingWeight(double weight) {
    this.samplingWeight = weight;
    return this;
  }

  public MarkerConfig setStartTime(long startTimeMs) {
    this.startTimeMs = startTimeMs;
    return this;
  }

  public MarkerConfig setEndTime(long endTimeMs) {
    this.endTimeMs = endTimeMs;
    return this;
  }

  public MarkerConfig setAlwaysLog() {
    this.alwaysLog = true;
    return this;
  }

  public MarkerConfig applySampling(double samplingWeight) {
    // A weight of 0 never samples. A weight of 1 always samples, because Math.random() is below 1.
    // A weight of 0.25 samples about one marker in four.
    this.sampled = samplingWeight != 0 && Math.random() <= samplingWeight;
    return this;
  }

  public String getMarkerName() {
    return markerName;
  }

  public String getScenario() {
    return scenario;
  }

  public boolean isSampled() {
    return sampled;
  }

  public synchronized boolean isKeyAllowed(String key) {
    // If neither allow-list setter has been called, the set is null and every key passes.
    return allowedKeys == null || allowedKeys.contains(key);
  }

  public long getStartTime() {
    return startTimeMs;
  }

  public long getEndTime() {
    return endTimeMs;
  }

  public String getMarkerId() {
    return markerId;
  }

  public double getSamplingWeight() {
    return samplingWeight;
  }

  public boolean isAlwaysLog() {
    return alwaysLog;
  }

  public Map<String, String> getExtras() {
    return extras;
  }

  public MarkerConfig setExtras(Map<String, String> extras) {
    this.extras = extras;
    return this;
  }

}
