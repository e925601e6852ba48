/*
 * Base padding resolver whose subclasses supply a per-style table of padding values, built once at
 * construction and returned as the same map instance. resolvePadding turns a style into a single
 * left padding value scaled by the caller, using the story's rendering depth when the model is a
 * story.
 */
package com.facebook.feed.rows.styling;

import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.base.Preconditions;

import java.util.EnumMap;

public abstract class BasePaddingStyleResolver implements PaddingStyleResolver {
  private final EnumMap<BaseStyle, PaddingStyle$PaddingValues> styleValues;
  private final FeedStoryUtil feedStoryUtil;

  public BasePaddingStyleResolver(FeedStoryUtil feedStoryUtil) {
    // createStyleValues is called from this constructor, before any subclass constructor body
    // runs, so implementations cannot rely on their own instance fields.
    styleValues = createStyleValues();
    this.feedStoryUtil = feedStoryUtil;
  }

  protected abstract EnumMap<BaseStyle, PaddingStyle$PaddingValues> createStyleValues();

  @Override
  public final PaddingStyle$PaddingValues getPaddingValues(final PaddingStyle paddingStyle) {
    return getPaddingValues(paddingStyle, BackgroundStyler.Position.MIDDLE, 0);
  }

  public final EnumMap<BaseStyle, PaddingStyle$PaddingValues> getStyleValues() {
    return styleValues;
  }

  @Override
  public final int resolvePadding(
      final PaddingStyle paddingStyle,
      final FeedUnit model,
      float scale) {
    if (paddingStyle.isZeroPadding()) {
      return 0;
    } else {
      int renderingDepth = 0;
      if (model instanceof GraphQLStory) {
        // Non-story models and negative depths use depth 0.
        renderingDepth = Math.max(0, feedStoryUtil.getRenderingDepth((GraphQLStory) model));
      }
      final PaddingStyle$PaddingValues paddingValues = getPaddingValues(paddingStyle);
      // The values come from the MIDDLE, depth-0 entry, but the horizontal padding is evaluated at
      // the real depth, multiplied by scale and rounded: 12 at scale 1.5 gives 18.
      int left = Math.max(
          0, Math.round(paddingValues.getHorizontalPadding().getValue(renderingDepth) * scale));
      Preconditions.checkArgument(left >= 0);
      return left;
    }
  }
}
