/*
 * Definition used for the TOP position. When a background resource id above 0 is supplied at depth
 * 0, it ignores its four stored ids. It uses the middle-with-top-divider drawable instead, with
 * the matching unseen border for UNSEEN_AND_UNREAD stories. Any other depth, or an id of 0 or
 * below, falls back to the normal outer/inner choice.
 */
package com.facebook.feed.rows.styling;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLStorySeenState;

class DefaultBackgroundResourceResolver$1 extends BackgroundResourceDefinition {

  final DefaultBackgroundResourceResolver resolver;

  DefaultBackgroundResourceResolver$1
      (DefaultBackgroundResourceResolver resolver,
      int backgroundRes, int innerBackgroundRes, int unseenBorderRes, int unseenInnerRes) {
    super(backgroundRes, innerBackgroundRes, unseenBorderRes, unseenInnerRes);
    this.resolver = resolver;
  }

  @Override
  public final Drawable resolveBackground(
      Resources res,
      int backgroundResId,
      int renderingDepth,
      GraphQLStorySeenState seenState) {
    // Top story with divider
    return (
        backgroundResId > 0 && renderingDepth == 0 ?
            resolveDrawableForState(
                res,
                R.drawable.feed_item_generic_bg_feed_middle_with_top_divider,
                R.drawable.unseen_feed_item_generic_bg_feed_middle_with_top_divider_border,
                seenState) :
            super.resolveBackground(res, backgroundResId, renderingDepth, seenState));
  }
}
