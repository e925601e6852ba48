package com.facebook.messaging.media.upload;

import com.facebook.ui.media.attachments.MediaResource;

/**
 * Told by a {@link MediaUploadManager} each time the upload of a media resource changes status.
 */
public interface MediaUploadManager$Listener {
  void onUploadStatusChanged(MediaResource mediaResource, MediaUploadStatus status);
}
