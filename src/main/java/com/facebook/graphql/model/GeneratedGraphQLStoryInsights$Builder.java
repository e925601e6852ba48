/*
 * Mutable holder for the ten int counters of GraphQLStoryInsights. from copies every counter from
 * an existing model, the setters change individual counters, and build makes a new model.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLStoryInsights. Only GraphQLStoryInsights$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLStoryInsights$Builder {
  /**
   * All ten counters start at 0 when never set, the same as the model's no-argument defaults.
   */
  public int bestPostReach;

  public int engagedUserCount;

  public int organicReach;

  public int paidReach;

  public int totalReach;

  public int totalClicks;

  public int linkClicks;

  public int otherClicks;

  public int photoViews;

  public int videoPlays;

  public GeneratedGraphQLStoryInsights$Builder() {
    // Throws IllegalStateException unless the object is a GraphQLStoryInsights$Builder, which
    // keeps every setter's cast and the cast in build valid.
    Preconditions.checkState(this instanceof GraphQLStoryInsights$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLStoryInsights$Builder from(GraphQLStoryInsights model) {
    // Reads all ten counters through the model's getters; a counter added to the model but not
    // copied here would reset to 0 when a model is rebuilt.
    GraphQLStoryInsights$Builder builder = new GraphQLStoryInsights$Builder();
    builder.bestPostReach = model.getBestPostReach();
    builder.engagedUserCount = model.getEngagedUserCount();
    builder.organicReach = model.getOrganicReach();
    builder.paidReach = model.getPaidReach();
    builder.totalReach = model.getTotalReach();
    builder.totalClicks = model.getTotalClicks();
    builder.linkClicks = model.getLinkClicks();
    builder.otherClicks = model.getOtherClicks();
    builder.photoViews = model.getPhotoViews();
    builder.videoPlays = model.getVideoPlays();
    return builder;
  }

  /**
   * Each setter returns this builder for chaining, so setTotalClicks(5).setLinkClicks(3).build()
   * gives a model with totalClicks 5, linkClicks 3 and every other counter 0.
   */
  public GraphQLStoryInsights$Builder setBestPostReach(int bestPostReach) {
    this.bestPostReach = bestPostReach;
    return (GraphQLStoryInsights$Builder) this;
  }

  public GraphQLStoryInsights$Builder setEngagedUserCount(int engagedUserCount) {
    this.engagedUserCount = engagedUserCount;
    return (GraphQLStoryInsights$Builder) this;
  }

  public GraphQLStoryInsights$Builder setOrganicReach(int organicReach) {
    this.organicReach = organicReach;
    return (GraphQLStoryInsights$Builder) this;
  }

  public GraphQLStoryInsights$Builder setPaidReach(int paidReach) {
    this.paidReach = paidReach;
    return (GraphQLStoryInsights$Builder) this;
  }

  /**
   * No setter checks one counter against another: setting organicReach 10 and paidReach 5 leaves
   * totalReach at 0 unless it is set too.
   */
  public GraphQLStoryInsights$Builder setTotalReach(int totalReach) {
    this.totalReach = totalReach;
    return (GraphQLStoryInsights$Builder) this;
  }

  public GraphQLStoryInsights$Builder setTotalClicks(int totalClicks) {
    this.totalClicks = totalClicks;
    return (GraphQLStoryInsights$Builder) this;
  }

  public GraphQLStoryInsights$Builder setLinkClicks(int linkClicks) {
    this.linkClicks = linkClicks;
    return (GraphQLStoryInsights$Builder) this;
  }

  public GraphQLStoryInsights$Builder setOtherClicks(int otherClicks) {
    this.otherClicks = otherClicks;
    return (GraphQLStoryInsights$Builder) this;
  }

  public GraphQLStoryInsights$Builder setPhotoViews(int photoViews) {
    this.photoViews = photoViews;
    return (GraphQLStoryInsights$Builder) this;
  }

  public GraphQLStoryInsights$Builder setVideoPlays(int videoPlays) {
    this.videoPlays = videoPlays;
    return (GraphQLStoryInsights$Builder) this;
  }

  public GraphQLStoryInsights build() {
    // postProcess runs only when GraphQLStoryInsights implements Postprocessable, after all ten
    // counters have been copied.
    GraphQLStoryInsights model = new GraphQLStoryInsights((GraphQLStoryInsights$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
