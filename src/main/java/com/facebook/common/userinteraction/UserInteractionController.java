package com.facebook.common.userinteraction;

import android.view.View;

/**
 * Knows whether the user is interacting with the UI, so that work that would make the UI stutter
 * can wait. Views report the start and end of each interaction.
 */
public interface UserInteractionController {
  boolean isUserInteracting();

  void addListener(UserInteractionListener listener);

  void removeListener(UserInteractionListener listener);

  /**
   * The interaction on the view started; calls for one view are balanced by onInteractionEnded.
   */
  void onInteractionStarted(View view);

  void onInteractionEnded(View view);
}
