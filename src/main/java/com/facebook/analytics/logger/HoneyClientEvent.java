/*
 * A client event built by chained setters, each of which returns this. Parameters collect in one
 * ObjectNode. toJson adds the object type, id, tracking string and parameters to the base class's
 * JSON, leaving out unset ones.
 */
package com.facebook.analytics.logger;

import com.facebook.analytics.HoneyAnalyticsEvent;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import javax.annotation.Nullable;

/**
 * A client event: a name, the object it is about, and named parameters ("extra").
 */
public class HoneyClientEvent extends HoneyAnalyticsEvent {

  public static final String EVENT_TYPE = "client_event";

  @Nullable private String objectType;
  @Nullable private String objectId;
  @Nullable private String trackingString;
  /**
   * getParams returns this same node, and toJson embeds it without copying, so edits through
   * either change the event.
   */
  private final ObjectNode extras = JsonNodeFactory.instance.objectNode();

  public HoneyClientEvent(String eventName) {
    super(EVENT_TYPE, eventName);
  }

  /**
   * These overrides narrow the return type, so a chain that starts with an inherited setter can
   * still call this class's setters.
   */
  @Override
  public HoneyClientEvent setTime(long time) {
    super.setTime(time);
    return this;
  }

  @Override
  public HoneyClientEvent setTimestampString(@Nullable String timestampString) {
    super.setTimestampString(timestampString);
    return this;
  }

  @Override
  public HoneyClientEvent setModule(@Nullable String module) {
    super.setModule(module);
    return this;
  }

  @Override
  public HoneyClientEvent setUuid(@Nullable String uuid) {
    super.setUuid(uuid);
    return this;
  }

  public HoneyClientEvent setAnalyticsTag(@Nullable AnalyticsTag tag) {
    // A null tag clears the module; otherwise the module is the tag's toString() text.
    return setModule(tag == null ? null : tag.toString());
  }

  @Nullable
  public String getObjectType() {
    return objectType;
  }

  public HoneyClientEvent setObjectType(@Nullable String objectType) {
    this.objectType = objectType;
    return this;
  }

  @Nullable
  public String getObjectId() {
    return objectId;
  }

  public HoneyClientEvent setObjectId(@Nullable String objectId) {
    this.objectId = objectId;
    return this;
  }

  /**
   * "type:id" of the object the event is about.
   */
  public String getEventKey() {
    // An unset part shows as the text "null"; type "photo" with no id gives "photo:null".
    return objectType + ":" + objectId;
  }

  @Nullable
  public String getTrackingString() {
    return trackingString;
  }

  public HoneyClientEvent setTrackingString(@Nullable String trackingString) {
    this.trackingString = trackingString;
    return this;
  }

  public HoneyClientEvent addParameter(String name, @Nullable String value) {
    // A null string is stored as an explicit JSON null. The key is then present: getExtraValue
    // returns null for it, and toJson still writes "extra".
    if (value == null) {
      extras.putNull(name);
    } else {
      extras.put(name, value);
    }
    return this;
  }

  public HoneyClientEvent addParameter(String name, int value) {
    extras.put(name, value);
    return this;
  }

  public HoneyClientEvent addParameter(String name, long value) {
    extras.put(name, value);
    return this;
  }

  public HoneyClientEvent addParameter(String name, double value) {
    extras.put(name, value);
    return this;
  }

  public HoneyClientEvent addParameter(String name, boolean value) {
    extras.put(name, value);
    return this;
  }

  public HoneyClientEvent addParameter(String name, @Nullable JsonNode value) {
    extras.set(name, value);
    return this;
  }

  /**
   * Any other value is sent as its string form.
   */
  public HoneyClientEvent addParameter(String name, @Nullable Object value) {
    // JsonNode is checked first so a node keeps its structure. Anything else declared as Object
    // becomes text; an Integer 5 is stored as "5", not as a number.
    if (value instanceof JsonNode) {
      return addParameter(name, (JsonNode) value);
    }
    return addParameter(name, value == null ? null : value.toString());
  }

  /**
   * Tracking codes of the story or unit the event is about.
   */
  public HoneyClientEvent addTrackingParameter(@Nullable JsonNode trackingCodes) {
    // A null argument leaves any earlier tracking codes in place, while a non-null one replaces
    // them. This extra "tracking" sits inside "extra", apart from the top-level tracking string.
    if (trackingCodes != null) {
      extras.set("tracking", trackingCodes);
    }
    return this;
  }

  /**
   * A parameter's value as text, null when the event has no such parameter.
   */
  @Nullable
  public String getExtraValue(String name) {
    JsonNode value = extras.get(name);
    // Non-text values come back in text form; a long parameter 42 gives "42".
    return value == null || value.isNull() ? null : value.asText();
  }

  public ObjectNode getParams() {
    return extras;
  }

  public ObjectNode getPayload() {
    // Builds a fresh top-level node on each call.
    return toJson();
  }

  @Override
  public ObjectNode toJson() {
    ObjectNode node = super.toJson();
    // Unset fields are left out rather than written as JSON null.
    if (objectType != null) {
      node.put("obj_type", objectType);
    }
    if (objectId != null) {
      node.put("obj_id", objectId);
    }
    if (trackingString != null) {
      node.put("tracking", trackingString);
    }
    // An event without parameters has no "extra" key at all.
    if (extras.size() > 0) {
      node.set("extra", extras);
    }
    return node;
  }
}
