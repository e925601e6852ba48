package com.facebook.orca.cache;

/**
 * Told by {@link ActiveChatHeadsManager} when the number of active chat heads changes.
 */
public interface OnCountChangeListener {
  void onCountChanged();
}
