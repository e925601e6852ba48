package com.facebook.ufiservices.flyout.adapters;

/**
 * What the comments adapter asks of the screen that shows it: to load the comments its
 * more-comments row stands for.
 */
public interface BaseFlyoutCommentsFlyoutAdapter$Delegate {
  void onLoadMoreComments();
}
