package com.facebook.photos.upload.event;

import com.facebook.photos.upload.operation.UploadOperation;

/**
 * An event about one upload operation: its status and, while uploading, its progress in percent
 * (-1 when there is none).
 */
public abstract class BaseMediaUploadEvent extends MediaUploadEvent {
  private final UploadOperation uploadOperation;
  private final BaseMediaUploadEvent$Status status;
  private final int progress;

  protected BaseMediaUploadEvent(
      UploadOperation uploadOperation, BaseMediaUploadEvent$Status status, int progress) {
    this.uploadOperation = uploadOperation;
    this.status = status;
    this.progress = progress;
  }

  public UploadOperation getUploadOperation() {
    return uploadOperation;
  }

  public BaseMediaUploadEvent$Status getStatus() {
    return status;
  }

  public int getProgress() {
    return progress;
  }
}
