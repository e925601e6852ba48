package com.facebook.search.results.rows.sections.news.slidingstories.background;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.feed.rows.styling.BackgroundResourceResolver;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.graphql.enums.GraphQLStorySeenState;

/**
 * Background of a sliding-stories card: one drawable for the top row, one for the bottom row and
 * one for every row between. Subclasses set the three resource ids in their constructor.
 */
public abstract class SlidingStoriesBackgroundResourceResolver implements BackgroundResourceResolver {

  protected int topBackgroundRes;
  protected int middleBackgroundRes;
  protected int bottomBackgroundRes;

  @Override
  public Drawable getDefaultDrawable(Resources res, BackgroundStyler.Position position) {
    return res.getDrawable(getBackgroundResId(position));
  }

  /**
   * The card has no unseen fringe and no nested depth, so only the position picks the drawable.
   */
  @Override
  public Drawable resolveDrawable(
      Resources res,
      BackgroundStyler.Position position,
      int backgroundResId,
      int renderingDepth,
      GraphQLStorySeenState seenState) {
    return getDefaultDrawable(res, position);
  }

  private int getBackgroundResId(BackgroundStyler.Position position) {
    switch (position) {
      case TOP:
      case SUBSTORY_TOP:
      case DIVIDER_TOP:
        return topBackgroundRes;
      case BOTTOM:
      case BOTTOM_FEEDBACK:
      case DIVIDER_BOTTOM:
      case DIVIDER_BOTTOM_NON_TOP:
      case SUBSTORY_BOTTOM_FOR_NON_ZERO_PADDING_VIEW:
      case SUBSTORY_BOTTOM_FOR_ZERO_PADDING_VIEW:
        return bottomBackgroundRes;
      default:
        return middleBackgroundRes;
    }
  }
}
