package com.facebook.orca.threadlist;

/**
 * The footer row of the thread list: none, a placeholder while older threads may exist, a "load
 * more" row, or a spinner while older threads load.
 */
public enum ThreadListAdapter$LoadMoreState {
  NONE,
  LOAD_MORE_PLACEHOLDER,
  LOAD_MORE,
  LOADING
}
