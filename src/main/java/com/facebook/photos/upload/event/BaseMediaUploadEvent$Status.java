package com.facebook.photos.upload.event;

/**
 * Where an upload stands when its event is posted.
 */
public enum BaseMediaUploadEvent$Status {
  UPLOADING,
  SUCCESS,
  FAILED
}
