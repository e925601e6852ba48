package com.facebook.feed.rows.styling;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

import javax.annotation.Nullable;

/**
 * A BinderFactory with the ability to bind padding and background styling for a feed story.
 * Implementations of this interface should make sure to set their viewType
 * to be View.
 */
public interface BackgroundStyler {

  public Binder<View> getStoryBinder(GraphQLStory story,
    BackgroundStyler.Position position,
    PaddingStyle paddingStyle);

  /**
   * Takes a position but no story, so it has no seen state or story depth to work from.
   */
  public Binder<View> getPositionBinder(BackgroundStyler.Position position, PaddingStyle paddingStyle);

  public Binder<View> getBackgroundBinder(GraphQLStory story,
      BackgroundStyler.Position position,
      PaddingStyle paddingStyle);

  /**
   * renderingDepth is passed on toward padding and background lookup, where depth 0 and deeper
   * levels get different resources.
   */
  public Binder<View> getSubstoryBinder(GraphQLStory story,
      PaddingStyle paddingStyle,
      int renderingDepth);

  Binder<View> getDividerBinder(GraphQLStory story, PaddingStyle paddingStyle);

  /**
   * A binder for a whole unit at the position it takes by default: a story's resolved position,
   * MIDDLE for any other unit or for none.
   */
  Binder<View> createBackgroundBinder(@Nullable FeedUnit unit, PaddingStyle paddingStyle);

  Binder<View> getStoryBinderForDepth(GraphQLStory story, PaddingStyle paddingStyle, int depth);

  Binder<View> getDefaultBinder();

  /**
   * Returns a position that can be passed to the position-taking binder methods.
   */
  BackgroundStyler.Position resolvePosition(GraphQLStory story, PaddingStyle paddingStyle);

  Binder<View> getStoryBinderWithDepth(
      GraphQLStory story,
      BackgroundStyler.Position position,
      PaddingStyle paddingStyle,
      int renderingDepth);

  /**
   * Where a row sits in its story or box, which picks its background and extra padding.
   */
  enum Position {
    TOP,
    MIDDLE,
    BOTTOM,
    BOX,
    DIVIDER,
    DIVIDER_TOP,
    DIVIDER_BOTTOM,
    DIVIDER_BOTTOM_NON_TOP,
    SUBSTORY_TOP,
    SUBSTORY_BOTTOM_FOR_NON_ZERO_PADDING_VIEW,
    SUBSTORY_BOTTOM_FOR_ZERO_PADDING_VIEW,
    MIDDLE_FEEDBACK,
    BOTTOM_FEEDBACK,
    FOLLOW_UP,
    BACKGROUND_BEHIND_FEEDITEMS
  }
}
