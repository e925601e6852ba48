package com.facebook.common.userinteraction;

/**
 * Hears when the user starts or stops interacting (scrolling, flinging, dragging).
 */
public interface UserInteractionListener {
  void onUserInteractionChanged(boolean userInteracting);
}
