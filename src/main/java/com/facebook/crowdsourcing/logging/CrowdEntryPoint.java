package com.facebook.crowdsourcing.logging;

/**
 * Where the user started suggesting edits to a place; its full name goes into the suggestions
 * link and the logged events.
 */
public enum CrowdEntryPoint {
  /** The add photo button of a place in a feed story. */
  FEED_ADD_PHOTO_BUTTON,
  /** The report menu of a vector map. */
  VECTOR_APP;

  /**
   * The entry point as logged: "android_" and its name in lower case.
   */
  public String getFullName() {
    return "android_" + name().toLowerCase();
  }
}
