package com.facebook.graphql.model;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.annotation.Nullable;

public class GraphQLResearchPollFeedUnit extends GeneratedGraphQLResearchPollFeedUnit {
  @JsonIgnore
  private final ResearchPollFeedUnitViewModel viewModel = new ResearchPollFeedUnitViewModel();

  public GraphQLResearchPollFeedUnit() {
    super();
  }

  public GraphQLResearchPollFeedUnit(Parcel _parcel) {
    super(_parcel);
  }

  public GraphQLResearchPollFeedUnit(GeneratedGraphQLResearchPollFeedUnit$Builder _builder) {
    super(_builder);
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
