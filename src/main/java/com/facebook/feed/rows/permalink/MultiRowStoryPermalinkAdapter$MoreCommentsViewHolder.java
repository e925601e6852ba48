package com.facebook.feed.rows.permalink;

import android.view.View;
import android.widget.TextView;

import com.facebook.R;

/**
 * The views of a permalink's "more comments" row, kept in the row's tag: the link, the count of
 * comments beside it, and the spinner shown in their place while comments load. In threaded
 * order the row sits above the comments and offers the earlier ones; otherwise it sits below them.
 */
class MultiRowStoryPermalinkAdapter$MoreCommentsViewHolder {
  final TextView linkView;
  final View countView;
  final View loader;

  MultiRowStoryPermalinkAdapter$MoreCommentsViewHolder(View view, boolean isThreadedOrder) {
    this.linkView = (TextView) view.findViewById(R.id.feed_permalink_more_comments_text);
    this.countView = view.findViewById(R.id.feed_permalink_more_comments_count);
    this.loader = view.findViewById(R.id.feed_permalink_more_comments_loader);
    linkView.setText(isThreadedOrder
        ? R.string.ufiservices_load_previous_comments
        : R.string.feed_permalink_view_more_comments);
  }

  void showLoading() {
    linkView.setVisibility(View.GONE);
    countView.setVisibility(View.GONE);
    loader.setVisibility(View.VISIBLE);
  }

  void hideLoading() {
    loader.setVisibility(View.GONE);
    linkView.setVisibility(View.VISIBLE);
  }
}
