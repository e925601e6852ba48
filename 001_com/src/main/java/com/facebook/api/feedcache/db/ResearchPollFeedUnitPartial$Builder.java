/*
 * Collects the fields for a research poll partial, either through chained setters or by copying
 * every field from an existing partial, and then passes itself to the partial's constructor in
 * build(). The type name is fixed, and visibility starts as VISIBLE. Rank and the negative
 * feedback action have no setters, so only copyFrom fills them.
 */
package com.facebook.api.feedcache.db;

import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;

public class ResearchPollFeedUnitPartial$Builder {
  /**
   * Set from the partial's own type-name constant. No setter changes it, so every built partial
   * carries the research poll type.
   */
  String typeName = ResearchPollFeedUnitPartial.researchPollTypeName;
  String feedUnitId;
  long fetchTimeMs;
  /**
   * Stays VISIBLE unless setVisibility or copyFrom replaces it.
   */
  HideableUnit$StoryVisibility visibility = HideableUnit$StoryVisibility.VISIBLE;
  /**
   * Has no setter; it is 0 unless copyFrom copies the source's visible height into it.
   */
  int rank;
  int flags;
  boolean completed;
  GraphQLNegativeFeedbackAction negativeFeedbackAction;

  public ResearchPollFeedUnitPartial$Builder setFeedUnitId(String feedUnitId) {
    this.feedUnitId = feedUnitId;
    return this;
  }

  public ResearchPollFeedUnitPartial$Builder setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
    return this;
  }

  public ResearchPollFeedUnitPartial$Builder setFlags(int flags) {
    this.flags = flags;
    return this;
  }

  public ResearchPollFeedUnitPartial$Builder setVisibility(HideableUnit$StoryVisibility visibility) {
    this.visibility = visibility;
    return this;
  }

  public ResearchPollFeedUnitPartial$Builder setCompleted(boolean completed) {
    this.completed = completed;
    return this;
  }

  /**
   * Overwrites every field except typeName. The source's impressions-logged bits go into flags and
   * its visible height goes into rank, so setters called afterwards can still adjust the copy.
   */
  public ResearchPollFeedUnitPartial$Builder copyFrom(ResearchPollFeedUnitPartial partial) {
    this.feedUnitId = partial.getCacheId();
    this.fetchTimeMs = partial.getFetchTimeMs();
    this.flags = partial.getImpressionsLogged();
    this.visibility = partial.getStoryVisibility();
    this.rank = partial.getVisibleHeight();
    this.completed = partial.isCompleted();
    this.negativeFeedbackAction = partial.getLastNegativeFeedbackAction();

    return this;
  }

  /**
   * The constructor reads the builder's fields at this moment, so setter calls made after build()
   * do not reach the returned partial.
   */
  public ResearchPollFeedUnitPartial build() {
    return new ResearchPollFeedUnitPartial(this);
  }
}
