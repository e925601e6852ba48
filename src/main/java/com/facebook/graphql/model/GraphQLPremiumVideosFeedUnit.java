package com.facebook.graphql.model;

import android.os.Parcel;
import android.text.Spannable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLPremiumVideosFeedUnitDeserializer.class)
@JsonSerialize(using = GraphQLPremiumVideosFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPremiumVideosFeedUnit extends GeneratedGraphQLPremiumVideosFeedUnit implements FeedUnit {
  /**
   * When the unit was fetched; -1 until the feed loader stamps it. Not part of the JSON.
   */
  @JsonIgnore
  private long fetchTimeMs = -1;

  /** The title with its link, set once by the linkifier. Not part of the JSON. */
  @JsonIgnore
  @Nullable
  private Spannable titleSpannable;

  /** Whether the unit's first video has not been viewed yet. Not part of the JSON. */
  @JsonIgnore
  private boolean isVideoFirstView = true;

  public GraphQLPremiumVideosFeedUnit() {
    super();
  }

  protected GraphQLPremiumVideosFeedUnit(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPremiumVideosFeedUnit(GraphQLPremiumVideosFeedUnit$Builder builder) {
    super(builder);
    this.isVideoFirstView = builder.isVideoFirstView;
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

  @JsonIgnore
  @Nullable
  public Spannable getTitleSpannable() {
    return titleSpannable;
  }

  public void setTitleSpannable(@Nullable Spannable titleSpannable) {
    this.titleSpannable = titleSpannable;
  }

  @JsonIgnore
  public boolean isVideoFirstView() {
    return isVideoFirstView;
  }

  public void setIsVideoFirstView(boolean isVideoFirstView) {
    this.isVideoFirstView = isVideoFirstView;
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

  /**
   * The share story of one of the unit's videos (or a story inside it) with the given id; null
   * when none has it.
   */
  @Nullable
  public GraphQLStory findStory(@Nullable String storyId) {
    for (GraphQLVideo video : getVideos()) {
      GraphQLStory story = video == null || video.getShareStory() == null
          ? null
          : video.getShareStory().findStory(storyId);
      if (story != null) {
        return story;
      }
    }
    return null;
  }
}
