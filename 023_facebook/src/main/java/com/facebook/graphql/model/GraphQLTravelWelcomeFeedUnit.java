/*
 * Feed unit model that adds client-side state to the generated base: fetch time, hide visibility,
 * visible height, list position and a cached tracking array. Server fields and Parcel reading come
 * from GeneratedGraphQLTravelWelcomeFeedUnit. setVisibilityWithTime and updateStory each set
 * visibility and fetch time together, plus either the visible height or the unit position.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLObjectType.ObjectType;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

import java.util.Map;

@JsonDeserialize(using = GraphQLTravelWelcomeFeedUnitDeserializer.class)
@JsonSerialize(using = GraphQLTravelWelcomeFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTravelWelcomeFeedUnit extends GeneratedGraphQLTravelWelcomeFeedUnit implements FeedUnit, HideableUnit {
  /**
   * -1 marks a unit whose fetch time has not been set yet; the annotation names its JSON key
   * "fetchTimeMs".
   */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1;

  /**
   * Final and set at construction, so every instance reports TravelWelcomeFeedUnit under
   * "__type__", and getType returns it.
   */
  @JsonProperty("__type__")
  public final GraphQLObjectType type = new GraphQLObjectType(ObjectType.TravelWelcomeFeedUnit);

  private HideableUnit$StoryVisibility storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
  private ArrayNode trackingNode;
  private int unitPosition;
  private int visibleHeight;

  public GraphQLTravelWelcomeFeedUnit() {}

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return getGraphQLFieldNameToJsonFieldMap();
  }

  /**
   * Field initializers run after super(parcel) returns. A unit rebuilt from a parcel therefore
   * starts with fetchTimeMs at -1, storyVisibility VISIBLE, and zero height and position.
   */
  protected GraphQLTravelWelcomeFeedUnit(Parcel parcel) {
    super(parcel);
  }

  @Override
  public String getCacheId() {
    return super.getCacheId();
  }

  @Override
  public String getDebugInfo() {
    return super.getDebugInfo();
  }

  @Override
  public long getFetchTimeMs() {
    return this.fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  @Override
  public String getHideableToken() {
    return super.getHideableToken();
  }

  @Override
  public HideableUnit$StoryVisibility getStoryVisibility() {
    return this.storyVisibility;
  }

  @Override
  public void setStoryVisibility(HideableUnit$StoryVisibility storyVisibility) {
    this.storyVisibility = storyVisibility;
  }

  @Override
  public int getVisibleHeight() {
    return this.visibleHeight;
  }

  @Override
  public void setVisibleHeight(int visibleHeight) {
    this.visibleHeight = visibleHeight;
  }

  /**
   * Unlike updateStory, this leaves unitPosition unchanged and records the visible height instead.
   */
  @Override
  public void setVisibilityWithTime(
      long time, HideableUnit$StoryVisibility storyVisibility, int visibleHeight) {
    setStoryVisibility(storyVisibility);
    setVisibleHeight(visibleHeight);
    setFetchTimeMs(time);
  }

  public void updateStory(long fetchTimeMs, HideableUnit$StoryVisibility storyVisibility, int unitPosition) {
    setStoryVisibility(storyVisibility);
    setUnitPosition(unitPosition);
    setFetchTimeMs(fetchTimeMs);
  }

  /**
   * Built on the first call as a one-element array holding getTracking(), then cached. Later calls
   * return the same node, even if the tracking value has changed since.
   */
  public ArrayNode getTrackingNode() {
    if (this.trackingNode == null) {
      this.trackingNode = new ArrayNode(JsonNodeFactory.instance);
      this.trackingNode.add(getTracking());
    }
    return this.trackingNode;
  }

  @Override
  public GraphQLObjectType getType() {
    return this.type;
  }

  /**
   * Always returns null, so this unit supplies no header text.
   */
  public String getHeaderText() {
    return null;
  }

  public int getUnitPosition() {
    return this.unitPosition;
  }

  public void setUnitPosition(int unitPosition) {
    this.unitPosition = unitPosition;
  }
}
