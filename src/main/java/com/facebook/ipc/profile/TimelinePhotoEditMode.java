package com.facebook.ipc.profile;

/**
 * What the timeline photo screens are opened for: just viewing, or picking a new profile picture
 * or cover photo. Passed in parcels as a Serializable.
 */
public enum TimelinePhotoEditMode {
  VIEWING_MODE,
  EDIT_PROFILE_PIC,
  EDIT_COVER_PHOTO
}
