package com.facebook.orca.threadview;

/**
 * What a thread view row shows.
 */
public enum RowType {
  MESSAGE,
  RECEIPT,
  SPACER,
  TIMESTAMP_DIVIDER,
  TYPING,
  HOT_LIKE_PREVIEW,
  LOAD_MORE,
  LOADING_MORE,
  LOAD_MORE_FAILED
}
