package com.facebook.feed.rows.sections.header;

import android.view.View;

/**
 * A Like Page button's state for one story: its click, its spring (kept in the list's state) and
 * whether the viewer likes the page.
 */
class LikePageButtonPartDefinition$State {
  final View.OnClickListener onClickListener;
  final LikableHeaderBinder$SpringState springState;
  final boolean doesViewerLike;

  LikePageButtonPartDefinition$State(
      View.OnClickListener onClickListener,
      LikableHeaderBinder$SpringState springState,
      boolean doesViewerLike) {
    this.onClickListener = onClickListener;
    this.springState = springState;
    this.doesViewerLike = doesViewerLike;
  }
}
