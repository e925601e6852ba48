/*
 * Feed unit model whose JSON-backed fields live in the generated superclass, plus three
 * client-only values the feed sets after loading: fetch time, visibility and visible height. The
 * constructors only pass the empty state, a parcel or a builder to the superclass. Field
 * initializers run after that call, so each new instance starts at -1, VISIBLE and -1 whatever its
 * source. The three values are read and written through the FeedUnit and HideableUnit methods.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLPYMLWithLargeImageFeedUnitDeserializer.class)
@JsonSerialize(using = GraphQLPYMLWithLargeImageFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPYMLWithLargeImageFeedUnit extends GeneratedGraphQLPYMLWithLargeImageFeedUnit
    implements FeedUnit, HideableUnit {
  /**
   * When the unit was fetched; -1 until the feed loader stamps it. Not part of the JSON.
   */
  @JsonIgnore
  private long fetchTimeMs = -1;

  /** How the feed shows the unit, and its height when it was hidden. Not part of the JSON. */
  @JsonIgnore
  private HideableUnit$StoryVisibility storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
  /**
   * Stays -1 until a height is set.
   */
  @JsonIgnore
  private int visibleHeight = -1;

  public GraphQLPYMLWithLargeImageFeedUnit() {
    super();
  }

  protected GraphQLPYMLWithLargeImageFeedUnit(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPYMLWithLargeImageFeedUnit(GraphQLPYMLWithLargeImageFeedUnit$Builder builder) {
    super(builder);
  }

  /**
   * Returns the same value as getObjectType, which the serializer writes under __type__.
   */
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

  /**
   * Sets all three client values in one call. The time goes into the same field that
   * setFetchTimeMs writes, so getFetchTimeMs returns it afterwards.
   */
  @Override
  public void setVisibilityWithTime(
      long time, HideableUnit$StoryVisibility storyVisibility, int visibleHeight) {
    this.fetchTimeMs = time;
    this.storyVisibility = storyVisibility;
    this.visibleHeight = visibleHeight;
  }
}
