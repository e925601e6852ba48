package com.facebook.timeline.profilepiccoverphotoupload;

/**
 * Told when a profile picture upload started from the timeline header has finished.
 */
public interface UploadProfilePicListener {
  void onProfilePicUploaded();
}
