/*
 * Holds four drawable ids for one row position and builds its background from them. The outer pair
 * (background and unseen border) serves rendering depth 0, and the inner pair serves nested
 * depths. A story in the UNSEEN_AND_UNREAD state gets the base drawable and its unseen decoration
 * combined in an UnseenBackgroundDrawable. Any other state gets the base drawable alone.
 */
package com.facebook.feed.rows.styling;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.feed.viewstate.UnseenBackgroundDrawable;
import com.facebook.graphql.enums.GraphQLStorySeenState;

/**
 * Container for specifying drawable resources for the operations used in
 * BackgroundStylerBinder.
 *
 */
public class BackgroundResourceDefinition {
  private final int backgroundRes;
  private final int innerBackgroundRes;
  private final int unseenBorderRes;
  private final int unseenInnerRes;


  public BackgroundResourceDefinition(int backgroundRes,
      int innerBackgroundRes,
      int unseenBorderRes,
      int unseenInnerRes) {
    this.backgroundRes = backgroundRes;
    this.innerBackgroundRes = innerBackgroundRes;
    this.unseenBorderRes = unseenBorderRes;
    this.unseenInnerRes = unseenInnerRes;
  }

  public Drawable resolveBackground(Resources res,
      int backgroundResId,
      int renderingDepth,
      GraphQLStorySeenState seenState) {

    // Any depth above 0 selects the inner pair. Depth 2 with UNSEEN_AND_UNREAD yields
    // innerBackgroundRes with unseenInnerRes, and depth 0 with SEEN_AND_READ yields backgroundRes
    // alone.
    Drawable baseDrawable = renderingDepth > 0 ?
        resolveDrawableForState(
            res,
            innerBackgroundRes,
            unseenInnerRes,
            seenState) :
        resolveDrawableForState(
            res,
            backgroundRes,
            unseenBorderRes,
            seenState);
    return baseDrawable;
  }

  protected static Drawable resolveDrawableForState(Resources res,
      int baseRes,
      int unseenRes,
      GraphQLStorySeenState seenState) {
    return seenState == GraphQLStorySeenState.UNSEEN_AND_UNREAD ?
        createUnseenDrawable(res, baseRes, unseenRes) :
        res.getDrawable(baseRes);
  }

  private static Drawable createUnseenDrawable(Resources res, int baseRes, int decorationRes) {
    // A new pair of drawables is fetched on each call, base first and decoration second.
    Drawable[] drawables = new Drawable[] {
        res.getDrawable(baseRes), res.getDrawable(decorationRes),
    };
    return new UnseenBackgroundDrawable(drawables);
  }

}
