package com.facebook.messaging.media.upload;

import android.content.Intent;

import com.facebook.ui.media.attachments.MediaResource;

/**
 * The local broadcasts that tell the compose and thread views how far a media upload has come.
 */
public class MediaUploadEvents {
  public static final String ACTION_MEDIA_UPLOAD_PROGRESS =
      "com.facebook.orca.media.upload.PROCESS_MEDIA_TOTAL_PROGRESS";
  public static final String ACTION_MEDIA_UPLOAD_COMPLETE =
      "com.facebook.orca.media.upload.PROCESS_MEDIA_COMPLETE";

  /** The fraction sent so far, 0 to 1 (the receivers read it as "p"). */
  public static final String EXTRA_PROGRESS = "p";
  public static final String EXTRA_MEDIA_RESOURCE = "resource";

  private MediaUploadEvents() {
  }

  public static Intent createProgressEvent(MediaResource mediaResource, double progress) {
    Intent intent = new Intent(ACTION_MEDIA_UPLOAD_PROGRESS);
    intent.putExtra(EXTRA_MEDIA_RESOURCE, mediaResource);
    intent.putExtra(EXTRA_PROGRESS, progress);
    return intent;
  }

  public static Intent createCompleteEvent(MediaResource mediaResource) {
    Intent intent = new Intent(ACTION_MEDIA_UPLOAD_COMPLETE);
    intent.putExtra(EXTRA_MEDIA_RESOURCE, mediaResource);
    return intent;
  }
}
