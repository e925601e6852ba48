package com.facebook.ufiservices.flyout;

/**
 * Scrolls the comment list to its end, where the comment just written shows.
 */
class BaseUFIFragment$20 implements Runnable {
  final BaseUFIFragment fragment;

  BaseUFIFragment$20(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.commentsListView != null && fragment.commentsAdapter != null) {
      fragment.commentsListView.setSelection(fragment.commentsAdapter.getCount() - 1);
    }
  }
}
