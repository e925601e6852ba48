/*
 * Callback through which the retry policy asks whether an upload may start now, starts one, or
 * requests a wake-up at an absolute time.
 */
package com.facebook.photos.upload.retry;

import com.facebook.photos.upload.manager.UploadManager$RequestType;
import com.facebook.photos.upload.operation.UploadOperation;

public interface FailedUploadRetryPolicy$RetryScheduler {
  boolean isReadyToUpload();
  void scheduleAt(long retryTime);
  void startUpload(UploadOperation uploadOperation, UploadManager$RequestType requestType, String reason);
}
