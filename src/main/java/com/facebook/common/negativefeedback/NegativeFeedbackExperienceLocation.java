package com.facebook.common.negativefeedback;

import java.util.Locale;

/**
 * Where the user gave negative feedback on a story (hid it, reported it), as the server names the
 * place.
 */
public enum NegativeFeedbackExperienceLocation {
  NEWSFEED,
  PERMALINK,
  TIMELINE,
  FULLSCREEN_VIDEO_PLAYER,
  PHOTO_VIEWER;

  /**
   * The name the server uses: the constant in lower case.
   */
  public String stringValueOf() {
    return name().toLowerCase(Locale.US);
  }
}
