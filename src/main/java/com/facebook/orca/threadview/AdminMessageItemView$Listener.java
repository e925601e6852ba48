package com.facebook.orca.threadview;

/**
 * Told when the user taps a thread event row (members added, name set, a call, ...).
 */
public interface AdminMessageItemView$Listener {
  void onMessageClicked(RowMessageItem messageItem);
}
