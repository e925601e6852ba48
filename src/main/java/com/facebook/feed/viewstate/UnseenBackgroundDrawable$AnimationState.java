package com.facebook.feed.viewstate;

/**
 * Where the fade of an unseen story's background is: not started, running, or finished.
 */
enum UnseenBackgroundDrawable$AnimationState {
  TRANSITION_NONE,
  TRANSITION_RUNNING,
  TRANSITION_FINISHED
}
