package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.flyout.adapters.BaseFlyoutCommentsFlyoutAdapter$Delegate;

/**
 * A tap on the adapter's more-comments row loads the earlier comments.
 */
class BaseUFIFragment$25 implements BaseFlyoutCommentsFlyoutAdapter$Delegate {
  final BaseUFIFragment fragment;

  BaseUFIFragment$25(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMoreComments() {
    fragment.fetchPreviousComments();
  }
}
