/*
 * Implementations locate a story or its feedback by cache id and model id, then swap in updated
 * feedback, a whole unit, or a new visibility.
 */
package com.facebook.timeline.units.model;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;

import javax.annotation.Nullable;

/**
 * Changes that subscriptions and story menus make to the timeline stories a list holds.
 */
public interface TimelineUnitsMutationCallbacks {
  /**
   * Returns null when nothing held matches. The cache id may itself be null.
   */
  @Nullable
  Feedbackable findFeedbackable(@Nullable String cacheId, String graphQLModelId);

  void updateFeedback(Feedbackable feedbackable, GraphQLFeedback graphQLFeedback);

  void updateFeedUnit(FeedUnit feedUnit);

  void setStoryVisibility(String cacheId, String graphQLModelId, String token, HideableUnit$StoryVisibility storyVisibility);

  /**
   * Takes a visible height together with the visibility, where setStoryVisibility takes a token
   * instead.
   */
  void setStoryVisibilityAndHeight(String cacheId, String graphQLModelId, HideableUnit$StoryVisibility storyVisibility, int visibleHeight);
}
