/*
 * Gathers the thirteen values of a sports match record, either one setter at a time or all at once
 * from an existing model, and build hands the builder to the model's builder constructor. Setters
 * return the builder itself so calls can be chained, and a later setter call overwrites an earlier
 * one. Build does not reset anything, so each call makes a new model from the current values.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLSportsDataMatchData. Only GraphQLSportsDataMatchData$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLSportsDataMatchData$Builder {
  @Nullable
  public GraphQLPage activeTeamWithBall;

  @Nullable
  public GraphQLPage awayTeam;

  /**
   * Java zeroes the two scores and scheduledStartTime in a new builder, so an unset score builds
   * as 0, not as absent.
   */
  public int awayTeamScore;

  @Nullable
  public String clock;

  @Nullable
  public GraphQLPage homeTeam;

  public int homeTeamScore;

  @Nullable
  public String id;

  /**
   * Held as a long, matching the model field and its getter, so from copies it without narrowing.
   */
  public long scheduledStartTime;

  @Nullable
  public GraphQLPhoto sportsDataCoverPhoto;

  @Nullable
  public GraphQLImage sportsDataFallbackPhoto;

  @Nullable
  public String sportsSubtitle;

  @Nullable
  public String status;

  @Nullable
  public String statusText;

  public GeneratedGraphQLSportsDataMatchData$Builder() {
    // Guava's checkState throws IllegalStateException for any instance that is not a
    // GraphQLSportsDataMatchData$Builder, before any field can be set.
    Preconditions.checkState(this instanceof GraphQLSportsDataMatchData$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLSportsDataMatchData$Builder from(GraphQLSportsDataMatchData model) {
    GraphQLSportsDataMatchData$Builder builder = new GraphQLSportsDataMatchData$Builder();
    // Every field is copied through the model's getters; the primitive scores and the start time
    // are copied by value.
    builder.activeTeamWithBall = model.getActiveTeamWithBall();
    builder.awayTeam = model.getAwayTeam();
    builder.awayTeamScore = model.getAwayTeamScore();
    builder.clock = model.getClock();
    builder.homeTeam = model.getHomeTeam();
    builder.homeTeamScore = model.getHomeTeamScore();
    builder.id = model.getId();
    builder.scheduledStartTime = model.getScheduledStartTime();
    builder.sportsDataCoverPhoto = model.getSportsDataCoverPhoto();
    builder.sportsDataFallbackPhoto = model.getSportsDataFallbackPhoto();
    builder.sportsSubtitle = model.getSportsSubtitle();
    builder.status = model.getStatus();
    builder.statusText = model.getStatusText();
    return builder;
  }

  /**
   * Null is allowed and clears the team; the model's visitor then skips it.
   */
  public GraphQLSportsDataMatchData$Builder setActiveTeamWithBall(@Nullable GraphQLPage activeTeamWithBall) {
    this.activeTeamWithBall = activeTeamWithBall;
    return (GraphQLSportsDataMatchData$Builder) this;
  }

  public GraphQLSportsDataMatchData$Builder setAwayTeam(@Nullable GraphQLPage awayTeam) {
    this.awayTeam = awayTeam;
    return (GraphQLSportsDataMatchData$Builder) this;
  }

  /**
   * There is no range check, so a negative score or any other int is stored as given.
   */
  public GraphQLSportsDataMatchData$Builder setAwayTeamScore(int awayTeamScore) {
    this.awayTeamScore = awayTeamScore;
    return (GraphQLSportsDataMatchData$Builder) this;
  }

  public GraphQLSportsDataMatchData$Builder setClock(@Nullable String clock) {
    this.clock = clock;
    return (GraphQLSportsDataMatchData$Builder) this;
  }

  public GraphQLSportsDataMatchData$Builder setHomeTeam(@Nullable GraphQLPage homeTeam) {
    this.homeTeam = homeTeam;
    return (GraphQLSportsDataMatchData$Builder) this;
  }

  public GraphQLSportsDataMatchData$Builder setHomeTeamScore(int homeTeamScore) {
    this.homeTeamScore = homeTeamScore;
    return (GraphQLSportsDataMatchData$Builder) this;
  }

  public GraphQLSportsDataMatchData$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLSportsDataMatchData$Builder) this;
  }

  /**
   * Any long is accepted, zero and negative included.
   */
  public GraphQLSportsDataMatchData$Builder setScheduledStartTime(long scheduledStartTime) {
    this.scheduledStartTime = scheduledStartTime;
    return (GraphQLSportsDataMatchData$Builder) this;
  }

  public GraphQLSportsDataMatchData$Builder setSportsDataCoverPhoto(@Nullable GraphQLPhoto sportsDataCoverPhoto) {
    this.sportsDataCoverPhoto = sportsDataCoverPhoto;
    return (GraphQLSportsDataMatchData$Builder) this;
  }

  public GraphQLSportsDataMatchData$Builder setSportsDataFallbackPhoto(@Nullable GraphQLImage sportsDataFallbackPhoto) {
    this.sportsDataFallbackPhoto = sportsDataFallbackPhoto;
    return (GraphQLSportsDataMatchData$Builder) this;
  }

  public GraphQLSportsDataMatchData$Builder setSportsSubtitle(@Nullable String sportsSubtitle) {
    this.sportsSubtitle = sportsSubtitle;
    return (GraphQLSportsDataMatchData$Builder) this;
  }

  public GraphQLSportsDataMatchData$Builder setStatus(@Nullable String status) {
    this.status = status;
    return (GraphQLSportsDataMatchData$Builder) this;
  }

  public GraphQLSportsDataMatchData$Builder setStatusText(@Nullable String statusText) {
    this.statusText = statusText;
    return (GraphQLSportsDataMatchData$Builder) this;
  }

  /**
   * Calling build again after more setter calls gives a second, separate model, and the first
   * keeps the references it was built with.
   */
  public GraphQLSportsDataMatchData build() {
    GraphQLSportsDataMatchData model = new GraphQLSportsDataMatchData((GraphQLSportsDataMatchData$Builder) this);
    // Whether the model implements Postprocessable is checked at run time, and postProcess runs
    // only after every field is copied in.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
