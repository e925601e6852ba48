package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

@JsonDeserialize(using = GraphQLSurveyFeedUnitDeserializer.class)
@JsonSerialize(using = GraphQLSurveyFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLSurveyFeedUnit extends GeneratedGraphQLSurveyFeedUnit
    implements FeedUnit, HideableUnit {
  /**
   * When the unit was fetched; -1 until the feed loader stamps it. Not part of the JSON.
   */
  @JsonIgnore
  private long fetchTimeMs = -1;

  /**
   * Client-side state the feed cache keeps for the unit: how it is shown, which impressions were
   * logged (bit flags) and whether the viewer completed the survey. Not part of the JSON.
   */
  @JsonIgnore
  private HideableUnit$StoryVisibility storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
  @JsonIgnore
  private int visibleHeight = -1;
  @JsonIgnore
  private int impressionsLogged;
  @JsonIgnore
  private boolean completed;
  @JsonIgnore
  private final SurveyFeedUnitViewModel viewModel = new SurveyFeedUnitViewModel();

  public GraphQLSurveyFeedUnit() {
    super();
  }

  protected GraphQLSurveyFeedUnit(Parcel parcel) {
    super(parcel);
  }

  public GraphQLSurveyFeedUnit(GraphQLSurveyFeedUnit$Builder builder) {
    super(builder);
    this.storyVisibility = builder.storyVisibility;
    this.visibleHeight = builder.visibleHeight;
    this.impressionsLogged = builder.impressionsLogged;
    this.completed = builder.completed;
    this.fetchTimeMs = builder.fetchTimeMs;
  }

  @Override
  public GraphQLObjectType getType() {
    return getObjectType();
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

  @Override
  public void setVisibilityWithTime(
      long time, HideableUnit$StoryVisibility storyVisibility, int visibleHeight) {
    this.fetchTimeMs = time;
    this.storyVisibility = storyVisibility;
    this.visibleHeight = visibleHeight;
  }

  public int getImpressionsLogged() {
    return this.impressionsLogged;
  }

  public boolean isCompleted() {
    return this.completed;
  }

  public void setCompleted(boolean completed) {
    this.completed = completed;
  }

  /** The unit's view state (its linkified subtitle). Not part of the JSON. */
  @JsonIgnore
  public SurveyFeedUnitViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The tracking data as a JSON array, the form logging sends; empty when there is none.
   */
  @JsonIgnore
  public ArrayNode getTrackingCodes() {
    ArrayNode trackingCodes = new ArrayNode(JsonNodeFactory.instance);
    if (getTracking() != null) {
      trackingCodes.add(getTracking());
    }
    return trackingCodes;
  }
}
