/*
 * Tracks the byte progress of a video upload, either a single request or a segment of a
 * session-based upload, and turns it into throttled percentage events on the uploader's event bus
 * plus flow-logger records. startUpload opens a segment: it sets inProgress, stores where the
 * segment starts and clears the once-only flags. onProgress then records each callback, posts
 * events and logs completion when the callback reports sent at or above total. logStage runs at
 * the end of a stage and picks cancellation, failure or completion logging. The inProgress flag
 * decides which logger family is used, while endLogged and finishReported keep the guarded
 * completion records from repeating.
 */
package com.facebook.photos.upload.uploaders;

import com.facebook.http.protocol.ApiMethodProgressListener;
import com.facebook.photos.base.analytics.ExceptionInterpreter;
import com.facebook.photos.base.analytics.PhotoFlowLogger;
import com.facebook.photos.base.analytics.upload.UploadBaseParams;
import com.facebook.photos.upload.event.BaseMediaUploadEvent$Status;
import com.facebook.photos.upload.event.VideoUploadProgressEvent;
import com.facebook.photos.upload.operation.UploadOperation;

class VideoUploader$VideoUploadProgressListener
  implements ApiMethodProgressListener
{
  /**
   * Bytes already uploaded before the current segment; added to bytesSent to get the overall
   * position used for the percentage and the final-event test.
   */
  private long baseOffset;
  private long bytesSent;
  private int uploadIndex;
  private long totalBytes;
  private boolean finishReported;
  /**
   * Clock reading when the last progress event was posted, compared with clock.now() to throttle
   * events.
   */
  private long lastProgressTime;
  private final PhotoFlowLogger flowLogger;
  private boolean endLogged;
  private final UploadOperation operation;
  private long lastReportedTotal;
  private final UploadBaseParams uploadParams;
  /**
   * Size reported as expected in the completion record; startUpload overwrites it with totalBytes,
   * so a value from setExpectedBytes only survives until the next segment starts.
   */
  private long expectedBytes;
  private String sessionId;
  private boolean inProgress;
  final VideoUploader uploader;

  public VideoUploader$VideoUploadProgressListener(VideoUploader uploader, UploadOperation operation, PhotoFlowLogger flowLogger, UploadBaseParams uploadParams)
  {
    this.uploader = uploader;
    this.lastProgressTime = 0L;
    this.totalBytes = 0L;
    this.bytesSent = 0L;
    this.lastReportedTotal = 0L;
    this.baseOffset = 0L;
    this.expectedBytes = 0L;
    this.finishReported = false;
    this.inProgress = false;
    this.operation = operation;
    this.flowLogger = flowLogger;
    this.uploadParams = uploadParams;
  }

  public void setInProgress(boolean inProgress)
  {
    this.inProgress = inProgress;
  }

  void setExpectedBytes(long expectedBytes)
  {
    this.expectedBytes = expectedBytes;
  }

  /**
   * Must be called before a segment's progress callbacks. It resets bytesSent and both once-only
   * flags, so each segment can log its own completion once.
   */
  void startUpload(String sessionId, long baseOffset, long lastReportedTotal, long totalBytes, int uploadIndex)
  {
    this.sessionId = sessionId;
    this.inProgress = true;
    this.endLogged = false;
    this.finishReported = false;
    this.baseOffset = baseOffset;
    this.bytesSent = 0L;
    this.lastReportedTotal = lastReportedTotal;
    this.uploadIndex = uploadIndex;
    this.totalBytes = totalBytes;
    this.expectedBytes = totalBytes;
    this.flowLogger.logChunkedUploadStart(this.uploadParams, this.sessionId, this.baseOffset, this.lastReportedTotal, this.uploadIndex);
  }

  /**
   * Cancellation wins over an error, and an error wins over success. A stage other than START,
   * RECEIVE or POST with an error and inProgress set logs nothing. The success branches go through
   * the guarded methods, so they add nothing if onProgress already logged completion.
   */
  void logStage(ExceptionInterpreter interpreter, VideoUploader$VideoUploadStage stage)
  {
    if (this.uploader.uploadState.isCancelRequested())
    {
      if (this.inProgress)
        this.flowLogger.logChunkedUploadCancelled(this.uploadParams, this.sessionId, this.baseOffset + this.bytesSent, this.totalBytes, this.baseOffset, this.bytesSent, this.lastReportedTotal, this.uploadIndex);
      // Logged on every cancellation, after the segment-level record when one applies.
      this.flowLogger.logUploadCancelled(this.uploadParams, this.bytesSent, this.totalBytes, this.uploadIndex);
    }
    else if (interpreter != null)
    {
      if (this.inProgress)
      {
        if (stage == VideoUploader$VideoUploadStage.START)
          this.flowLogger.logUploadStartFailure(this.uploadParams, interpreter, this.operation);
        else if (stage == VideoUploader$VideoUploadStage.RECEIVE)
          this.flowLogger.logChunkedUploadFailure(this.uploadParams, this.sessionId, this.baseOffset + this.bytesSent, this.totalBytes, this.baseOffset, this.bytesSent, this.lastReportedTotal, this.uploadIndex, interpreter);
        else if (stage == VideoUploader$VideoUploadStage.POST)
          this.flowLogger.logUploadPostFailure(this.uploadParams, this.sessionId, interpreter, this.operation);
      }
      else
        logError(interpreter);
    }
    else if (this.inProgress)
      logCompletion();
    else
      logEndIfNeeded();
  }

  /**
   * Both values describe the current request only, not the whole file; baseOffset supplies the
   * earlier part.
   */
  public void onProgress(long sent, long total)
  {
    this.bytesSent = sent;
    this.lastReportedTotal = total;
    if (!this.inProgress)
    {
      // With no segment started, nothing else sets totalBytes, so the callback's total is taken as
      // the full size.
      this.totalBytes = total;
      // Close to the end of a single-request transfer
      if (this.bytesSent + 4096L >= this.totalBytes)
        this.uploader.uploadState.markTransferFinishing();
    }
    // Example of the near-end test above: total 100000 and sent 96000 give 96000 + 4096 = 100096,
    // which is at least 100000, so the transfer is marked as finishing.
    long now = this.uploader.clock.now();
    // Progress events are throttled to one per second, except for the final one
    if ((now - this.lastProgressTime >= 1000L) || (this.baseOffset + this.bytesSent >= this.totalBytes))
    {
      // Example: baseOffset 2000000, bytesSent 500000 and totalBytes 5000000 give 100 * 2500000 /
      // 5000000 = 50. With totalBytes at zero the double division yields NaN or infinity, which
      // the int cast turns into 0 or Integer.MAX_VALUE.
      this.uploader.eventBus.post(new VideoUploadProgressEvent(this.operation, BaseMediaUploadEvent$Status.UPLOADING, (int)(100.0 * (this.baseOffset + this.bytesSent) / this.totalBytes)));
      this.lastProgressTime = now;
    }
    // Completion is judged on this request's own sent and total, not on the overall position.
    if ((!this.inProgress) && (sent >= total))
      logEndIfNeeded();
    else if ((this.inProgress) && (sent >= total))
      logCompletion();
  }

  /**
   * Logs the single-request completion at most once; endLogged is not cleared until startUpload
   * runs.
   */
  private void logEndIfNeeded()
  {
    if ((!this.endLogged) && (!this.inProgress))
    {
      this.flowLogger.logTransferComplete(this.uploadParams, this.totalBytes, this.uploadIndex);
      this.endLogged = true;
    }
  }

  /**
   * Logs the segment completion at most once per startUpload, reporting where the segment began
   * and how far it got.
   */
  public void logCompletion()
  {
    if ((!this.finishReported) && (this.inProgress))
    {
      this.flowLogger.logChunkedTransferComplete(this.uploadParams, this.sessionId, this.baseOffset, this.bytesSent, this.uploadIndex, this.expectedBytes);
      this.finishReported = true;
    }
  }

  /**
   * Unlike logEndIfNeeded, this neither checks nor sets endLogged.
   */
  public void logEnd()
  {
    this.flowLogger.logTransferComplete(this.uploadParams, this.totalBytes, this.uploadIndex);
  }

  public void logError(ExceptionInterpreter interpreter)
  {
    // Reports the byte count from the latest progress callback at the moment of failure.
    this.flowLogger.logTransferFailure(this.uploadParams, this.bytesSent, this.totalBytes, this.uploadIndex, interpreter);
  }

  public void logPartialProgress()
  {
    this.flowLogger.logChunkedTransferProgress(this.uploadParams, this.sessionId, this.baseOffset, this.bytesSent, this.uploader.uploadConfig, this.uploadIndex);
  }
}
