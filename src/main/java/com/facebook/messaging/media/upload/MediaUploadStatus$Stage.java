package com.facebook.messaging.media.upload;

/**
 * The step an upload of a media resource had reached: a video is first transcoded, then every
 * resource is uploaded.
 */
public enum MediaUploadStatus$Stage {
  TRANSCODING,
  UPLOADING
}
