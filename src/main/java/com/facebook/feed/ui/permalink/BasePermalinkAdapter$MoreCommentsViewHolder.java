package com.facebook.feed.ui.permalink;

import android.view.View;

import com.facebook.R;

/**
 * The views of a permalink's "more comments" row, kept in the row's tag: the divider over it, the
 * link, and the spinner shown in the link's place while comments load.
 */
class BasePermalinkAdapter$MoreCommentsViewHolder {
  final View divider;
  final View moreCommentsButton;
  final View loader;

  BasePermalinkAdapter$MoreCommentsViewHolder(View view) {
    this.divider = view.findViewById(R.id.feed_permalink_more_comments_divider);
    this.moreCommentsButton = view.findViewById(R.id.feed_permalink_more_comments_text);
    this.loader = view.findViewById(R.id.feed_permalink_more_comments_loader);
  }

  void showLoader() {
    moreCommentsButton.setVisibility(View.GONE);
    loader.setVisibility(View.VISIBLE);
  }

  void showMoreCommentsButton() {
    loader.setVisibility(View.GONE);
    moreCommentsButton.setVisibility(View.VISIBLE);
  }
}
