package com.facebook.orca.threadview;

/**
 * The view a thread view row is shown with; {@link #viewTypeIdentifier} is the adapter's view
 * type.
 */
public enum RowViewType {
  MESSAGE,
  RECEIPT,
  SPACER,
  TIMESTAMP_DIVIDER,
  TYPING,
  HOT_LIKE_PREVIEW,
  ADMIN_MESSAGE,
  LOAD_MORE,
  LOADING_MORE,
  LOAD_MORE_FAILED;

  public final int viewTypeIdentifier;

  RowViewType() {
    this.viewTypeIdentifier = ordinal();
  }
}
