/*
 * Collects the fields for a survey partial, through chained setters or by copying every field from
 * an existing partial, and passes itself to the partial's constructor in build(). The type name is
 * fixed and visibility starts as VISIBLE. Unlike the research poll builder, rank has its own
 * setter.
 */
package com.facebook.api.feedcache.db;

import com.facebook.graphql.model.HideableUnit;

public class SurveyFeedUnitPartial$Builder {
  /**
   * Set from the survey type-name constant; no setter changes it.
   */
  String typeName = SurveyFeedUnitPartial.surveyTypeName;
  String feedUnitId;
  long fetchTimeMs;
  /**
   * Stays VISIBLE unless setVisibility or copyFrom replaces it.
   */
  HideableUnit$StoryVisibility visibility = HideableUnit$StoryVisibility.VISIBLE;
  int rank;
  int flags;
  boolean completed;

  public SurveyFeedUnitPartial$Builder setFeedUnitId(String feedUnitId) {
    this.feedUnitId = feedUnitId;
    return this;
  }

  public SurveyFeedUnitPartial$Builder setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
    return this;
  }

  public SurveyFeedUnitPartial$Builder setFlags(int flags) {
    this.flags = flags;
    return this;
  }

  public SurveyFeedUnitPartial$Builder setVisibility(HideableUnit$StoryVisibility visibility) {
    this.visibility = visibility;
    return this;
  }

  public SurveyFeedUnitPartial$Builder setRank(int rank) {
    this.rank = rank;
    return this;
  }

  public SurveyFeedUnitPartial$Builder setCompleted(boolean completed) {
    this.completed = completed;
    return this;
  }

  /**
   * Overwrites every field except typeName, so setters called afterwards can still adjust the
   * copy.
   */
  public SurveyFeedUnitPartial$Builder copyFrom(SurveyFeedUnitPartial partial) {
    this.feedUnitId = partial.getFeedUnitId();
    this.fetchTimeMs = partial.getFetchTimeMs();
    this.flags = partial.getFlags();
    this.visibility = partial.getVisibility();
    this.rank = partial.getRank();
    this.completed = partial.isCompleted();

    return this;
  }

  /**
   * The constructor reads the builder's fields now; setters called later do not affect the
   * returned partial.
   */
  public SurveyFeedUnitPartial build() {
    return new SurveyFeedUnitPartial(this);
  }
}
