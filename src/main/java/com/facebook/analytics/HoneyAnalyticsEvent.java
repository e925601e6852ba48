package com.facebook.analytics;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import javax.annotation.Nullable;

/**
 * An analytics event as the logger keeps and uploads it: its kind, name, time and module.
 */
public abstract class HoneyAnalyticsEvent {

  protected final String eventType;
  protected final String eventName;
  private long time;
  @Nullable private String timestampString;
  @Nullable private String module;
  @Nullable private String uuid;
  private boolean trackedInSample;

  protected HoneyAnalyticsEvent(String eventType, String eventName) {
    this.eventType = eventType;
    this.eventName = eventName;
  }

  public String getEventType() {
    return eventType;
  }

  public String getEventName() {
    return eventName;
  }

  /**
   * The time the event happened, in ms; 0 until set (the logger sets it when it is 0).
   */
  public long getTime() {
    return time;
  }

  public HoneyAnalyticsEvent setTime(long time) {
    this.time = time;
    return this;
  }

  /**
   * The time as the uploaded event gives it (seconds, as text); when unset, it is made from
   * {@link #getTime}.
   */
  @Nullable
  public String getTimestampString() {
    return timestampString;
  }

  public HoneyAnalyticsEvent setTimestampString(@Nullable String timestampString) {
    this.timestampString = timestampString;
    return this;
  }

  @Nullable
  public String getModule() {
    return module;
  }

  public HoneyAnalyticsEvent setModule(@Nullable String module) {
    this.module = module;
    return this;
  }

  @Nullable
  public String getUuid() {
    return uuid;
  }

  public HoneyAnalyticsEvent setUuid(@Nullable String uuid) {
    this.uuid = uuid;
    return this;
  }

  /** Whether the event belongs to the sample of sessions whose events are all tracked. */
  public boolean isTrackedInSample() {
    return trackedInSample;
  }

  public HoneyAnalyticsEvent setTrackedInSample(boolean trackedInSample) {
    this.trackedInSample = trackedInSample;
    return this;
  }

  /**
   * The event as the JSON object that is uploaded.
   */
  public ObjectNode toJson() {
    ObjectNode node = JsonNodeFactory.instance.objectNode();
    node.put("log_type", eventType);
    node.put("name", eventName);
    if (timestampString != null) {
      node.put("time", timestampString);
    } else {
      node.put("time", time / 1000.0);
    }
    if (module != null) {
      node.put("module", module);
    }
    if (uuid != null) {
      node.put("uuid", uuid);
    }
    if (trackedInSample) {
      node.put("sampled", true);
    }
    return node;
  }

  @Override
  public String toString() {
    return toJson().toString();
  }
}
