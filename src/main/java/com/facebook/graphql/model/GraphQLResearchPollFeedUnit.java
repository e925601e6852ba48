package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.annotation.Nullable;

public class GraphQLResearchPollFeedUnit extends GeneratedGraphQLResearchPollFeedUnit
    implements FeedUnit, HideableUnit {
  @JsonIgnore
  private final ResearchPollFeedUnitViewModel viewModel = new ResearchPollFeedUnitViewModel();

  /**
   * Client-side state the feed cache keeps for the unit (as for the survey unit): when it was
   * fetched (-1 until stamped), how it is shown, which impressions were logged (bit flags) and
   * whether the viewer completed the poll. Not part of the JSON.
   */
  @JsonIgnore
  private long fetchTimeMs = -1;
  @JsonIgnore
  private HideableUnit$StoryVisibility storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
  @JsonIgnore
  private int visibleHeight = -1;
  @JsonIgnore
  private int impressionsLogged;
  @JsonIgnore
  private boolean completed;

  public GraphQLResearchPollFeedUnit() {
    super();
  }

  public GraphQLResearchPollFeedUnit(Parcel _parcel) {
    super(_parcel);
  }

  public GraphQLResearchPollFeedUnit(GeneratedGraphQLResearchPollFeedUnit$Builder _builder) {
    super(_builder);
    if (_builder instanceof GraphQLResearchPollFeedUnit$Builder) {
      GraphQLResearchPollFeedUnit$Builder builder = (GraphQLResearchPollFeedUnit$Builder) _builder;
      this.storyVisibility = builder.storyVisibility;
      this.visibleHeight = builder.visibleHeight;
      this.impressionsLogged = builder.impressionsLogged;
      this.completed = builder.completed;
      this.fetchTimeMs = builder.fetchTimeMs;
    }
  }

  @Override
  @JsonIgnore
  public GraphQLObjectType getType() {
    return new GraphQLObjectType(getModelObjectType());
  }

  @Override
  public long getFetchTimeMs() {
    return this.fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  public HideableUnit$StoryVisibility getStoryVisibility() {
    return this.storyVisibility;
  }

  public int getVisibleHeight() {
    return this.visibleHeight;
  }

  public void setStoryVisibility(HideableUnit$StoryVisibility storyVisibility) {
    this.storyVisibility = storyVisibility;
  }

  public void setVisibleHeight(int visibleHeight) {
    this.visibleHeight = visibleHeight;
  }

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

  /**
   * Who runs the poll: the actor of its research poll; null without a poll.
   */
  @Nullable
  @JsonIgnore
  public GraphQLActor getOwner() {
    GraphQLResearchPollSurvey researchPoll = getResearchPoll();
    return researchPoll != null ? researchPoll.actor : null;
  }

  /** The unit's view state (its linkified title). Not part of the JSON. */
  @JsonIgnore
  public ResearchPollFeedUnitViewModel getViewModel() {
    return viewModel;
  }
}
