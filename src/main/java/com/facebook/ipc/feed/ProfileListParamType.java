package com.facebook.ipc.feed;

/**
 * What a profile list screen lists: the likers of a feedback, or a list of profiles it is given.
 * Stored by ordinal in the screen's arguments.
 */
public enum ProfileListParamType {
  LIKERS_FOR_FEEDBACK_ID,
  PROFILES
}
