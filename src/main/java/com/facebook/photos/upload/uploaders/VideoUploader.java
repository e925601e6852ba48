/*
 * upload picks a path by file size and sends every request through runWithRetries. That method
 * checks for a cancel before each try and after each failure, and lets the retry policy either
 * wait and try again or throw. The chunked path opens a session, sends each range the server
 * returns until the range is empty, then posts the video. The id it returns comes from the start
 * response. The semaphore given to upload goes to the retry policy before any request is made.
 */
package com.facebook.photos.upload.uploaders;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.photos.base.analytics.ExceptionInterpreter;
import com.facebook.photos.upload.manager.UploadNotificationManager;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.protocol.PhotoPublisher;
import com.facebook.photos.upload.protocol.UploadVideoChunkPostMethod;
import com.facebook.photos.upload.protocol.UploadVideoChunkPostMethod$Params;
import com.facebook.photos.upload.protocol.UploadVideoChunkReceiveMethod;
import com.facebook.photos.upload.protocol.UploadVideoChunkReceiveMethod$Params;
import com.facebook.photos.upload.protocol.UploadVideoChunkStartMethod;
import com.facebook.photos.upload.protocol.UploadVideoChunkStartMethod$Params;
import com.facebook.photos.upload.protocol.UploadVideoChunkStartMethod$Result;
import com.facebook.photos.upload.protocol.UploadVideoMethod;
import com.facebook.photos.upload.protocol.UploadVideoMethod$Params;
import com.facebook.photos.upload.retry.ImmediateRetryPolicy;

import java.io.File;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

/**
 * Sends the video of an upload: a small file in one request, a larger one in chunks of the
 * ranges the server asks for, each request tried again at once as the retry policy says. The
 * notification shows the share of the file sent.
 */
public class VideoUploader {
  /** Files up to this size go in one request. */
  static final long SINGLE_REQUEST_MAX_BYTES = 1024 * 1024;

  private final SingleMethodRunner singleMethodRunner;
  private final UploadVideoMethod uploadVideoMethod;
  private final UploadVideoChunkStartMethod chunkStartMethod;
  private final UploadVideoChunkReceiveMethod chunkReceiveMethod;
  private final UploadVideoChunkPostMethod chunkPostMethod;
  /**
   * One policy serves every request of an upload; runWithRetries resets it before each request.
   */
  private final ImmediateRetryPolicy retryPolicy;
  private final MediaUploadCancelHandler cancelHandler;
  private final UploadNotificationManager notificationManager;

  @Inject
  public VideoUploader(
      SingleMethodRunner singleMethodRunner,
      UploadVideoMethod uploadVideoMethod,
      UploadVideoChunkStartMethod chunkStartMethod,
      UploadVideoChunkReceiveMethod chunkReceiveMethod,
      UploadVideoChunkPostMethod chunkPostMethod,
      ImmediateRetryPolicy retryPolicy,
      MediaUploadCancelHandler cancelHandler,
      UploadNotificationManager notificationManager) {
    this.singleMethodRunner = singleMethodRunner;
    this.uploadVideoMethod = uploadVideoMethod;
    this.chunkStartMethod = chunkStartMethod;
    this.chunkReceiveMethod = chunkReceiveMethod;
    this.chunkPostMethod = chunkPostMethod;
    this.retryPolicy = retryPolicy;
    this.cancelHandler = cancelHandler;
    this.notificationManager = notificationManager;
  }

  /**
   * @return the video's id
   */
  public String upload(UploadOperation operation, Semaphore cancelSemaphore) throws Exception {
    File file = new File(operation.getFilePaths().get(0));
    String description = operation.getExtras().getString(PhotoPublisher.EXTRA_MESSAGE);
    long targetId = operation.getTargetId();
    retryPolicy.setCancelSemaphore(cancelSemaphore);

    // A file of exactly 1,048,576 bytes still goes in one request; one byte more takes the chunked
    // path.
    if (file.length() <= SINGLE_REQUEST_MAX_BYTES) {
      String videoId = runWithRetries(
          operation, uploadVideoMethod, new UploadVideoMethod$Params(file, targetId, description));
      notificationManager.showProcessing(operation);
      return videoId;
    }

    UploadVideoChunkStartMethod$Result range = runWithRetries(
        operation, chunkStartMethod, new UploadVideoChunkStartMethod$Params(targetId, file.length()));
    String sessionId = range.sessionId;
    String videoId = range.videoId;
    // The server's range drives the loop: each receive returns the next range, and a range whose
    // start has reached its end means nothing is left to send.
    while (range.startOffset < range.endOffset) {
      // Shows the share already sent, taken from the start of the next range: a start of 1,500,000
      // in a 3,000,000-byte file shows 50. The product is computed in long before the cast.
      notificationManager.showProgress(
          operation, (int) (range.startOffset * 100 / file.length()), 100);
      range = runWithRetries(
          operation,
          chunkReceiveMethod,
          new UploadVideoChunkReceiveMethod$Params(
              targetId, sessionId, file, range.startOffset, range.endOffset));
    }
    // Its result is not used; the id returned is the one from the start response.
    runWithRetries(
        operation, chunkPostMethod, new UploadVideoChunkPostMethod$Params(targetId, sessionId, description));
    notificationManager.showProcessing(operation);
    return videoId;
  }

  private <PARAMS, RESULT> RESULT runWithRetries(
      UploadOperation operation, ApiMethod<PARAMS, RESULT> method, PARAMS params) throws Exception {
    // Reset once per request, not once per try, so each request begins from the policy's reset
    // state.
    retryPolicy.reset();
    while (true) {
      cancelHandler.checkCancelled(operation.getId());
      try {
        return singleMethodRunner.run(method, params);
      } catch (Exception e) {
        // Checked again so that a failure caused by a cancel ends the upload instead of retrying;
        // handleFailure either returns, and the loop tries again, or throws.
        cancelHandler.checkCancelled(operation.getId());
        retryPolicy.handleFailure(new ExceptionInterpreter(e));
      }
    }
  }
}
