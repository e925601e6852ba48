package com.facebook.photos.upload.event;

import com.facebook.photos.upload.operation.UploadOperation;

/**
 * Progress of an upload of several photos as one operation: its status and, while uploading,
 * the share done so far in percent.
 */
public class MultiPhotoUploadProgressEvent extends BaseMediaUploadEvent {

  public MultiPhotoUploadProgressEvent(
      UploadOperation uploadOperation, BaseMediaUploadEvent$Status status, int progress) {
    super(uploadOperation, status, progress);
  }
}
