package com.facebook.orca.threadview;

import javax.annotation.Nullable;

/**
 * Loads a thread's older messages when the user pulls the message list past its end while more
 * can be loaded (the list's top row offers to load more): the same as tapping that row. It is
 * kept up to date with the list's load state.
 */
public class ThreadViewLoadMoreController {
  private final MessageListAdapter messageListAdapter;
  @Nullable private RowType loadState;

  public ThreadViewLoadMoreController(MessageListAdapter messageListAdapter) {
    this.messageListAdapter = messageListAdapter;
  }

  /**
   * The list's load state changed (MessageListAdapter.getLoadState).
   */
  public void update(@Nullable RowType loadState) {
    this.loadState = loadState;
  }

  public void onOverScroll() {
    if (loadState == RowType.LOAD_MORE && messageListAdapter.listener != null) {
      // Asked once: the top row turns into the loading row until the load ends.
      loadState = RowType.LOADING_MORE;
      messageListAdapter.listener.onLoadMoreClicked();
    }
  }
}
