package com.facebook.timeline.abtest;

/**
 * Which timeline photos join the photo party: none, the profile picture, the cover photo, or both.
 */
public enum TimelinePhotoPartyExperiment$Config {
  NEVER,
  PROFILE_PICTURE,
  COVER_PHOTO,
  PROFILE_AND_COVER_PHOTO
}
