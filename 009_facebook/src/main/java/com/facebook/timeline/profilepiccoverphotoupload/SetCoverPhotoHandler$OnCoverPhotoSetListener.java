/*
 * Callback that SetCoverPhotoHandler invokes after it starts a cover photo upload.
 */
package com.facebook.timeline.profilepiccoverphotoupload;

public interface SetCoverPhotoHandler$OnCoverPhotoSetListener {
  void onCoverPhotoSet();
}
