package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLResearchPollFeedUnit}; the fields and setters are the generated builder's,
 * plus the client-side state that the feed cache carries over (not part of the JSON).
 */
public class GraphQLResearchPollFeedUnit$Builder extends GeneratedGraphQLResearchPollFeedUnit$Builder {
  HideableUnit$StoryVisibility storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
  int visibleHeight = -1;
  int impressionsLogged;
  boolean completed;
  long fetchTimeMs = -1;

  public GraphQLResearchPollFeedUnit$Builder() {
  }

  public GraphQLResearchPollFeedUnit$Builder setStoryVisibility(HideableUnit$StoryVisibility storyVisibility) {
    this.storyVisibility = storyVisibility;
    return this;
  }

  public GraphQLResearchPollFeedUnit$Builder setVisibleHeight(int visibleHeight) {
    this.visibleHeight = visibleHeight;
    return this;
  }

  public GraphQLResearchPollFeedUnit$Builder setImpressionsLogged(int impressionsLogged) {
    this.impressionsLogged = impressionsLogged;
    return this;
  }

  public GraphQLResearchPollFeedUnit$Builder setCompleted(boolean completed) {
    this.completed = completed;
    return this;
  }

  public GraphQLResearchPollFeedUnit$Builder setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
    return this;
  }

  public GraphQLResearchPollFeedUnit build() {
    return new GraphQLResearchPollFeedUnit(this);
  }
}
