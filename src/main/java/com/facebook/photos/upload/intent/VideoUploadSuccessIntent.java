package com.facebook.photos.upload.intent;

import android.content.Intent;

/**
 * The intent that a video upload's success notification opens: the post of the video.
 */
public interface VideoUploadSuccessIntent {
  /**
   * @param targetId the profile or page the video was posted to
   * @param videoId the id of the uploaded video
   */
  Intent getIntent(String targetId, String videoId);
}
