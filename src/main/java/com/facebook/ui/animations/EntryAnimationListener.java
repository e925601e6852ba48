package com.facebook.ui.animations;

/**
 * Told when a view that animates in has finished its entry animation and is fully shown.
 */
public interface EntryAnimationListener {
  void onEntryAnimationFinished();
}
