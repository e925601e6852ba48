package com.facebook.chatheads.ipc;

/**
 * An activity that tells whether chat heads show while it is in the foreground.
 */
public interface ChatHeadsControlActivity {

  enum DisplayPolicy {
    /** Chat heads are shown over this activity. */
    SHOW,
    /** Chat heads are hidden while this activity is in the foreground. */
    HIDE,
    /** This activity changes nothing: the last policy stays. */
    SKIP
  }

  DisplayPolicy getDisplayPolicy();
}
