/*
 * Holds the cached state of one feed unit, such as visibility, visible height, impression flags
 * and last negative feedback action, in a string-keyed property map that subclasses extend with
 * their own keys. applyCacheState writes that state onto a fetched unit unless the unit is newer.
 * mergeWith combines two partials, and toJsonNode and parseJson convert to and from the flat JSON
 * form read by FastJsonNodeParser.
 */
package com.facebook.api.feedcache.db;

import com.facebook.common.util.JSONUtil;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.facebook.graphql.model.Sponsorable;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import java.util.HashMap;

import lombok.SneakyThrows;

/**
 * FeedUnitPartial stores partial state of a feed unit (the full story is not cached),
 * such as impressionsLogged or visibleHeight.
 */
public class FeedUnitPartial {
  /**
   * Every getter reads and casts from this map, keyed by the same names used in the JSON form; a
   * subclass adds keys such as "profiles_saved".
   */
  protected final HashMap<String, Object> properties = Maps.newHashMap();

  /**
   * Leaves the map empty for subclasses that fill it themselves; the int and long getters then
   * throw NullPointerException on unboxing until their keys are set.
   */
  protected FeedUnitPartial() {}

  public FeedUnitPartial(FeedUnitPartial$Builder builder) {
    setType(builder.type);
    setCacheId(builder.cacheId);
    setFetchTimeMs(builder.fetchTimeMs);
    setStoryVisibility(builder.storyVisibility);
    setVisibleHeight(builder.visibleHeight);
    setImpressionsLogged(builder.impressionsLogged);
    setLastNegativeFeedbackAction(builder.lastNegativeFeedbackAction);
  }

  /**
   * If parseJson rejects the input, no field is set and the map stays empty.
   */
  public FeedUnitPartial(String jsonString, ObjectMapper objectMapper) {
    parseJson(jsonString, objectMapper);
  }

  public FeedUnitPartial(String type, String cacheId, long fetchTimeMs,
      HideableUnit$StoryVisibility storyVisibility, int visibleHeight, int impressionsLogged,
      GraphQLNegativeFeedbackAction lastNegativeFeedbackAction) {
    setType(type);
    setCacheId(cacheId);
    setFetchTimeMs(fetchTimeMs);
    setStoryVisibility(storyVisibility);
    setVisibleHeight(visibleHeight);
    setImpressionsLogged(impressionsLogged);
    setLastNegativeFeedbackAction(lastNegativeFeedbackAction);
  }

  /**
   * Mutates the given unit in place and returns that same object, applying only the parts for
   * interfaces the unit implements, then stamps it with the cached fetch time.
   */
  public FeedUnit applyCacheState(FeedUnit unit) {
    if (unit == null) {
      return null;
    }

    if (unit.getFetchTimeMs() > this.getFetchTimeMs()) {
      // The unit is newer than the cached state; return it unchanged
      return unit;
    }

    // A zero cached value is skipped, so it never overwrites a count already on the unit.
    if (unit instanceof Sponsorable && getImpressionsLogged() != 0) {
      ((Sponsorable)unit).setImpressionsLogged(getImpressionsLogged());
    }
    if (unit instanceof HideableUnit) {
      ((HideableUnit)unit).setVisibilityWithTime(getFetchTimeMs(), getStoryVisibility(), getVisibleHeight());
    }
    if (unit instanceof NegativeFeedbackActionsUnit) {
      ((NegativeFeedbackActionsUnit)unit).setLastNegativeFeedbackAction(getLastNegativeFeedbackAction());
    }
    unit.setFetchTimeMs(getFetchTimeMs());

    return unit;
  }

  public FeedUnitPartial mergeWith(FeedUnitPartial newPartial) {
    if (newPartial == null) {
      return this;
    }
    FeedUnitPartial$Builder builder = new FeedUnitPartial$Builder();

    // The newer partial by fetch time is copied whole, and on a tie this one wins; impression
    // flags are then OR-ed from both, e.g. 1 here and 4 in the other give 5.
    if (newPartial.getFetchTimeMs() > getFetchTimeMs()) {
      builder.copyFrom(newPartial);
    } else {
      builder.copyFrom(this);
    }
   return builder.setImpressionsLogged(getImpressionsLogged() | newPartial.getImpressionsLogged()).build();
  }

  public String toJsonString(ObjectMapper objectMapper) {
    return toJsonNode(objectMapper).toString();
  }

  @SneakyThrows
  public ObjectNode toJsonNode(ObjectMapper objectMapper) {
    ObjectNode objectNode = new ObjectNode(JsonNodeFactory.instance);
    objectNode.put("type", getType());
    objectNode.put("cache_id", getCacheId());
    objectNode.put("fetch_time_ms", getFetchTimeMs());
    // Visibility is written with toString and read back with valueOf in parseJson, so the two must
    // agree on the enum name.
    objectNode.put("story_visibility", getStoryVisibility().toString());
    objectNode.put("visible_height", getVisibleHeight());
    objectNode.put("impressions_logged", getImpressionsLogged());
    if (getLastNegativeFeedbackAction() != null) {
      // The action is embedded as a JSON string value, matching the flat parser, and parseJson
      // reads it back with readValue.
      objectNode.put("last_negative_feedback_action", objectMapper.writeValueAsString(getLastNegativeFeedbackAction()));
    }
    return objectNode;
  }

  @SneakyThrows
  public JsonNode parseJson(String value, ObjectMapper objectMapper) {
    if (value == null) {
      return null;
    }

    // Every value comes back as text from the flat parser; JSONUtil turns fetch time, height and
    // impressions back into numbers.
    JsonNode root = new FastJsonNodeParser(objectMapper.getFactory()).parse(value);

    String type = JSONUtil.getString(root.get("type"));
    String cacheId = JSONUtil.getString(root.get("cache_id"));

    // A record missing type or cache id is rejected before any field is set, returning null.
    if (Strings.isNullOrEmpty(type) || Strings.isNullOrEmpty(cacheId)) {
      return null;
    }

    setType(type);
    setCacheId(cacheId);
    setFetchTimeMs(JSONUtil.getLong(root.get("fetch_time_ms")));
    String storyVisibilityString = JSONUtil.getString(root.get("story_visibility"), "");
    // An absent or empty visibility defaults to VISIBLE; an unknown name makes valueOf throw
    // IllegalArgumentException.
    setStoryVisibility(storyVisibilityString.equals("") ? HideableUnit$StoryVisibility.VISIBLE :
        HideableUnit$StoryVisibility.valueOf(storyVisibilityString));
    setVisibleHeight(JSONUtil.getInt(root.get("visible_height")));
    setImpressionsLogged(JSONUtil.getInt(root.get("impressions_logged")));
    String negativeFeedbackAction = JSONUtil.getString(root.get("last_negative_feedback_action"));
    setLastNegativeFeedbackAction(negativeFeedbackAction != null ?
        objectMapper.readValue(negativeFeedbackAction, GraphQLNegativeFeedbackAction.class) :
        null);
    // Returns the parsed root so subclasses can read their extra keys, as DiscoveryFeedUnitPartial
    // does with "profiles_saved".
    return root;
  }

  public void setCacheId(String item) {
    properties.put("cache_id", item);
  }
  public String getCacheId() { return (String) properties.get("cache_id"); }
  public void setFetchTimeMs(long item) {
    properties.put("fetch_time_ms", item);
  }
  /**
   * Unboxes the stored Long, so the key must have been set first, as both builder-based
   * constructors do.
   */
  public long getFetchTimeMs() {
    return (Long) properties.get("fetch_time_ms");
  }
  public void setType(String item) {
    properties.put("type", item);
  }
  public String getType() {
    return (String) properties.get("type");
  }
  public void setImpressionsLogged(int item) {
    properties.put("impressions_logged", item);
  }
  public int getImpressionsLogged() {
    return (Integer) properties.get("impressions_logged");
  }
  public void setStoryVisibility(HideableUnit$StoryVisibility item) {
    properties.put("story_visibility", item);
  }
  public HideableUnit$StoryVisibility getStoryVisibility() {
    return (HideableUnit$StoryVisibility) properties.get("story_visibility");
  }
  public void setVisibleHeight(int item) {
    properties.put("visible_height", item);
  }
  public int getVisibleHeight() {
    return (Integer) properties.get("visible_height");
  }
  public void setLastNegativeFeedbackAction(GraphQLNegativeFeedbackAction item) {
    properties.put("last_negative_feedback_action", item);
  }
  public GraphQLNegativeFeedbackAction getLastNegativeFeedbackAction() {
    return (GraphQLNegativeFeedbackAction) properties.get("last_negative_feedback_action");
  }

  /**
   * Returns def for a null value and otherwise casts to Boolean, so a non-Boolean value throws
   * ClassCastException.
   */
  public boolean getBooleanOrDefault(Object val, boolean def) {
    return val != null ? (Boolean) val : def;
  }
}
