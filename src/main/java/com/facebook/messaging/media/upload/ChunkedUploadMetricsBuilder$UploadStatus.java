package com.facebook.messaging.media.upload;

/**
 * How far a chunked video upload got, logged by name as "upload_status"; each step follows the
 * one before it.
 */
public enum ChunkedUploadMetricsBuilder$UploadStatus {
  UPLOAD_STARTED,
  SESSION_ID_RETRIEVED,
  CHUNKS_UPLOADED,
  VIDEO_UPLOAD_COMPLETED
}
