package com.facebook.feed.rows.styling;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.graphql.enums.GraphQLStorySeenState;

/**
 * Implementations map a feed position to its background drawable. Which implementation is supplied
 * is decided by the provider below.
 */
public interface BackgroundResourceResolver {

  /**
   * Returns the default background drawable resource for a given position.
   */
  Drawable getDefaultDrawable(Resources res,
      BackgroundStyler.Position position);
  /**
   * Returns the correct background drawable resource. May be a complex drawable such
   * as a LayerDrawable.
   * @param seenState Used to change background for unseen stories.
   * @return a drawable resource, may be a LayerDrawable
   */
  Drawable resolveDrawable(Resources res,
          BackgroundStyler.Position position,
          int backgroundResId,
          int renderingDepth,
          GraphQLStorySeenState seenState);
}
