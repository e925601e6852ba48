/*
 * Collects the common partial fields through chained setters or copyFrom, then passes itself from
 * build to the FeedUnitPartial constructor, which reads these protected fields directly.
 * FeedUnitPartial.mergeWith uses it to copy the winning partial and then overwrite the impression
 * flags. Story visibility starts as VISIBLE and the other fields at Java defaults.
 */
package com.facebook.api.feedcache.db;

import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;

public class FeedUnitPartial$Builder {
  protected String type;
  protected String cacheId;
  protected long fetchTimeMs;
  protected int impressionsLogged;
  protected HideableUnit$StoryVisibility storyVisibility = HideableUnit$StoryVisibility.VISIBLE;
  protected int visibleHeight;
  /**
   * No setter exists for this field; only copyFrom fills it, otherwise build passes null.
   */
  protected GraphQLNegativeFeedbackAction lastNegativeFeedbackAction;

  public FeedUnitPartial$Builder setType(String value) {
    type = value;
    return this;
  }

  public FeedUnitPartial$Builder setCacheId(String value) {
    cacheId = value;
    return this;
  }

  public FeedUnitPartial$Builder setFetchTimeMs(long value) {
    fetchTimeMs = value;
    return this;
  }

  public FeedUnitPartial$Builder setImpressionsLogged(int value) {
    impressionsLogged = value;
    return this;
  }

  public FeedUnitPartial$Builder setStoryVisibility(HideableUnit$StoryVisibility value) {
    storyVisibility = value;
    return this;
  }

  public FeedUnitPartial$Builder setVisibleHeight(int value) {
    visibleHeight = value;
    return this;
  }

  /**
   * Copies all seven fields, including type and the last negative feedback action, unlike the
   * discovery builder's copyFrom.
   */
  public FeedUnitPartial$Builder copyFrom(FeedUnitPartial feedUnitPartial) {
    type = feedUnitPartial.getType();
    cacheId = feedUnitPartial.getCacheId();
    fetchTimeMs = feedUnitPartial.getFetchTimeMs();
    impressionsLogged = feedUnitPartial.getImpressionsLogged();
    storyVisibility = feedUnitPartial.getStoryVisibility();
    visibleHeight = feedUnitPartial.getVisibleHeight();
    lastNegativeFeedbackAction = feedUnitPartial.getLastNegativeFeedbackAction();
    return this;
  }

  public FeedUnitPartial build() {
    return new FeedUnitPartial(this);
  }
}
