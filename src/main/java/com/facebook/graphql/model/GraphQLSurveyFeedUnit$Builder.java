/*
 * Holds five client-side values with the unit's own defaults: VISIBLE, visible height -1, no
 * impressions, not completed and fetch time -1. Each setter returns the builder for chaining. The
 * GraphQLSurveyFeedUnit builder constructor copies all five after the generated fields.
 */
package com.facebook.graphql.model;

/**
 * Adds the client-side state that the feed cache carries over (not part of the JSON); build()
 * hands it to the unit.
 */
public class GraphQLSurveyFeedUnit$Builder extends GeneratedGraphQLSurveyFeedUnit$Builder {
  HideableUnit$StoryVisibility storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
  /**
   * Package-private, so GraphQLSurveyFeedUnit reads these fields directly in its builder
   * constructor.
   */
  int visibleHeight = -1;
  int impressionsLogged;
  boolean completed;
  long fetchTimeMs = -1;

  public GraphQLSurveyFeedUnit$Builder setStoryVisibility(HideableUnit$StoryVisibility storyVisibility) {
    this.storyVisibility = storyVisibility;
    return this;
  }

  public GraphQLSurveyFeedUnit$Builder setVisibleHeight(int visibleHeight) {
    this.visibleHeight = visibleHeight;
    return this;
  }

  public GraphQLSurveyFeedUnit$Builder setImpressionsLogged(int impressionsLogged) {
    this.impressionsLogged = impressionsLogged;
    return this;
  }

  public GraphQLSurveyFeedUnit$Builder setCompleted(boolean completed) {
    this.completed = completed;
    return this;
  }

  public GraphQLSurveyFeedUnit$Builder setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
    return this;
  }
}
