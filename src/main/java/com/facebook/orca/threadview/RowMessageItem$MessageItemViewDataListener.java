package com.facebook.orca.threadview;

/**
 * Told by a {@link RowMessageItem} which part of its row changed.
 */
public interface RowMessageItem$MessageItemViewDataListener {
  void onMessageUpdated();

  void onContentUpdated();

  void onStatusUpdated();
}
