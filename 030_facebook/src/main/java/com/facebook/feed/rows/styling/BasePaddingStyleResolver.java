/*
 * Base for padding resolvers whose subclasses supply a map from BaseStyle to PaddingValues through
 * createStyles. That method runs inside this constructor, before any subclass constructor body.
 * getLeftPaddingPx turns the MIDDLE-position values for a style into a pixel left padding for a
 * unit.
 */
package com.facebook.feed.rows.styling;

import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.base.Preconditions;

import java.util.EnumMap;

public abstract class BasePaddingStyleResolver implements PaddingStyleResolver {

  private final EnumMap<PaddingStyleResolver.BaseStyle, PaddingStyle$PaddingValues> stylesByBaseStyle;
  private final FeedStoryUtil feedStoryUtil;

  public BasePaddingStyleResolver(FeedStoryUtil feedStoryUtil) {
    this.feedStoryUtil = feedStoryUtil;
    this.stylesByBaseStyle = createStyles();
  }

  @Override
  public final PaddingStyle$PaddingValues getPaddingValues(PaddingStyle paddingStyle) {
    return resolvePaddingValues(paddingStyle, BackgroundStyler.Position.MIDDLE);
  }

  public final EnumMap<PaddingStyleResolver.BaseStyle, PaddingStyle$PaddingValues> getStyles() {
    return stylesByBaseStyle;
  }

  @Override
  public final int getLeftPaddingPx(PaddingStyle paddingStyle, FeedUnit feedUnit, float density) {
    if (paddingStyle.isZeroPadding()) {
      return 0;
    } else {
      // Only stories have a depth; a negative depth counts as 0, and other units use depth 0. Side
      // padding of 12dp at density 2.5 gives round(30.0) = 30.
      int depth = feedUnit instanceof GraphQLStory ?
          Math.max(0, this.feedStoryUtil.getDepth((GraphQLStory) feedUnit)) :
          0;
      int left = Math.round(
          getPaddingValues(paddingStyle).getSidePadding().forDepth(depth) * density);
      left = Math.max(0, left);
      Preconditions.checkArgument(left >= 0);
      return left;
    }
  }

  /**
   * Creates the map of base styles to padding values.
   */
  protected abstract EnumMap<PaddingStyleResolver.BaseStyle, PaddingStyle$PaddingValues> createStyles();

}
