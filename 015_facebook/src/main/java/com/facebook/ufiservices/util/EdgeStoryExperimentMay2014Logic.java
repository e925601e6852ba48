/*
 * Decides, when UFI content is drawn for a story, whether a liker is shown and which text size and
 * colour resource to use. The experiment config is read once in the constructor, so this instance
 * never sees later config changes. Every resolve method goes through isExperimentActive. That
 * method logs an exposure on each call for an edge story, whether or not the experiment is
 * enabled.
 */
package com.facebook.ufiservices.util;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.feed.rows.abtest.EdgeStoryDesignMay2014Experiment;
import com.facebook.feed.rows.abtest.EdgeStoryDesignMay2014Experiment$Config;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Applies the edge story experiment to visibility, text size and text colour. All stay unchanged
 * unless the top-level story is an edge story with the experiment enabled.
 */
public class EdgeStoryExperimentMay2014Logic {
  private final QuickExperimentController quickExperimentController;
  private final EdgeStoryDesignMay2014Experiment experiment;
  /**
   * Snapshot taken at construction; every later enablement check reads this object.
   */
  private final EdgeStoryDesignMay2014Experiment$Config experimentConfig;
  private final EdgeStoryExperimentStyling styling;

  @Inject
  public EdgeStoryExperimentMay2014Logic(
      EdgeStoryDesignMay2014Experiment experiment,
      QuickExperimentController quickExperimentController) {
    this.quickExperimentController = quickExperimentController;
    this.experiment = experiment;
    this.experimentConfig =
        quickExperimentController.getConfig(experiment);
    this.styling = new EdgeStoryExperimentStyling(13, R.color.bluegrey30);
  }

  public boolean resolveVisibility(
      Optional<GraphQLStory> topLevelStory,
      GraphQLEntityAtRange likerToHide,
      boolean defaultVisibility) {
    // The && short-circuits, so the attached story is examined only when the story is present, is
    // an edge story and the experiment is enabled. topLevelStory.get() cannot fail for absence at
    // that point, because isExperimentActive has already checked presence.
    if (isExperimentActive(topLevelStory) && isActorEntity(topLevelStory.get(), likerToHide)) {
      return false;
    }

    return defaultVisibility;
  }

  /**
   * Checks whether the actor of the attached story is the given entity.
   */
  private static boolean isActorEntity(
      GraphQLStory topLevelStory,
      GraphQLEntityAtRange likerToHide) {

    // An edge story without an attached story throws NullPointerException here instead of falling
    // back to the default visibility.
    Preconditions.checkNotNull(topLevelStory.getAttachedStory());
    GraphQLActor actor = topLevelStory.getAttachedStory().getPrimaryActor();
    // A null primary actor yields false and keeps the default visibility. For example, with actor
    // ID "42" and liker entity ID "42", the method returns true and the liker is hidden.
    return actor != null && actor.getId().equals(likerToHide.getEntity().getId());
  }

  public int resolveTextSize(
      Optional<GraphQLStory> topLevelStory,
      int defaultTextSize) {
    if (isExperimentActive(topLevelStory)) {
      return styling.getTextSize();
    }

    return defaultTextSize;
  }

  public int resolveTextColor(
      Optional<GraphQLStory> topLevelStory,
      int defaultTextColorResId) {
    if (isExperimentActive(topLevelStory)) {
      // The result is a colour resource ID, matching the kind of value passed as the default, not
      // a resolved colour.
      return styling.getTextColorResId();
    }

    return defaultTextColorResId;
  }

  private boolean isExperimentActive(
      Optional<GraphQLStory> topLevelStory) {
    // An absent or non-edge story logs nothing. An edge story logs exposure before the enabled
    // flag is read, so stories in both the enabled and the disabled group are recorded.
    if (topLevelStory.isPresent() && topLevelStory.get().isEdgeStory()) {
      this.quickExperimentController.logExposure(experiment);
      return experimentConfig.isEnabled();
    }

    return false;
  }
}
