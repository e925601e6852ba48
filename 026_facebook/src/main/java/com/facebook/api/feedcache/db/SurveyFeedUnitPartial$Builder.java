/*
 * Collects the values for one SurveyFeedUnitPartial through chained setters that each return this
 * builder. build then hands the builder to the SurveyFeedUnitPartial constructor, which reads
 * these package-private fields directly. copyFrom loads every field except objectType from an
 * existing partial, so a merge can start from one side and then override single fields.
 */
package com.facebook.api.feedcache.db;

import com.facebook.graphql.model.HideableUnit$StoryVisibility;

public class SurveyFeedUnitPartial$Builder {
  /**
   * No setter exists for objectType, so every built partial carries the survey unit type string.
   */
  String objectType = SurveyFeedUnitPartial.objectType;
  String unitId;
  long fetchTimeMs;
  int feedFlags;
  /**
   * When setVisibility is never called, a built partial is VISIBLE.
   */
  HideableUnit$StoryVisibility visibility = HideableUnit$StoryVisibility.VISIBLE;
  int rank;
  boolean completed;

  public SurveyFeedUnitPartial$Builder setUnitId(String unitId) {
    this.unitId = unitId;
    return this;
  }

  public SurveyFeedUnitPartial$Builder setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
    return this;
  }

  public SurveyFeedUnitPartial$Builder setFeedFlags(int feedFlags) {
    this.feedFlags = feedFlags;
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
   * Reads feedFlags from getImpressionsLogged and rank from getVisibleHeight, the getters the
   * merge code also uses for these values.
   */
  public SurveyFeedUnitPartial$Builder copyFrom(SurveyFeedUnitPartial unit) {
    unitId = unit.getCacheId();
    fetchTimeMs = unit.getFetchTimeMs();
    feedFlags = unit.getImpressionsLogged();
    visibility = unit.getStoryVisibility();
    rank = unit.getVisibleHeight();
    completed = unit.getCompleted();
    return this;
  }

  public SurveyFeedUnitPartial build() {
    return new SurveyFeedUnitPartial(this);
  }
}
