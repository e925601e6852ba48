package com.facebook.timeline.abtest;

/**
 * The timeline header part the slowing experiment delays; UNSET delays none.
 */
public enum TimelineSlowingHeaderExperiment$HeaderElement {
  UNSET,
  COVER_PHOTO,
  PROFILE_PIC,
  CORE_HEADER
}
