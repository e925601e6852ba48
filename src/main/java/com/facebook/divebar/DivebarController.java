package com.facebook.divebar;

import android.app.Activity;

/**
 * Shows and hides the divebar (the contacts list at the side of the screen) of one activity.
 */
public interface DivebarController {

  /**
   * Where the divebar stands; sent in the state-changed broadcast, so it is Serializable.
   */
  enum DivebarState {
    OPENED,
    CLOSED,
    ANIMATING
  }

  /**
   * Told when the divebar starts and ends a move, and of every state it settles in.
   */
  interface DivebarAnimationListener {
    void onAnimationStarted(DivebarState state);

    void onAnimationFinished(DivebarState state);
  }

  /**
   * Asked before the divebar changes state; returning true lets the change go ahead.
   */
  interface DivebarStateListener {
    boolean onDivebarStateChange(DivebarState state);
  }

  void attachToActivity(Activity activity);

  void init();

  void setDivebarAnimationListener(DivebarAnimationListener listener);

  boolean isDivebarOpen();

  void showDivebar();

  void hideDivebar();

  void disableSwipeToOpen();

  void enableSwipeToOpen();
}
