package com.facebook.megaphone.data;

/**
 * Told (on the store's handler) when the megaphone of a location it listens to changed.
 */
public interface MegaphoneStore$MegaphoneUpdateListener {
  void onMegaphoneUpdated();
}
