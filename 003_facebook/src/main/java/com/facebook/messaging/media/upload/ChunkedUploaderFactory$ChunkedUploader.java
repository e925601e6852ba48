/*
 * Drives the upload of one file's chunks. startChunkUpload submits one chunk's callable to the
 * factory's executor and records its future, abort handler and byte counter; awaitUploads then
 * waits on the recorded futures. The first chunk may start without a session id. If none is set
 * yet, the result of a finished upload becomes the session id, so later chunks can refer to it.
 * Failed bytes and the failure count build up across calls and are checked against the limits in
 * params. The class is not thread-safe, so one thread must take turns calling start and await.
 */
package com.facebook.messaging.media.upload;

import android.annotation.SuppressLint;

import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.http.protocol.HttpRequestAbortHandler;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * Uploads the chunks of a file and keeps track of pending, completed and failed chunk uploads.
 */
@SuppressLint("UseSparseArrays")
@NotThreadSafe
public class ChunkedUploaderFactory$ChunkedUploader {

  /**
   * Holds uploads that have been started but not settled, keyed by chunk number. An entry is
   * removed once its future succeeds or fails with a retriable error.
   */
  private final Map<Integer, ChunkedUploaderFactory$ChunkedUploadDetails> uploadDetailsMap;
  private String sessionId;
  private ChunkedUploaderFactory$Params params;
  /**
   * Replaced by a new list at the start of each awaitUploads call, so it holds only the chunks
   * finished during the latest wait.
   */
  private List<Integer> completedChunks;
  /**
   * Running total of bytes counted by uploads that failed; this class never resets it.
   */
  private long failedBytes;
  private int failureCount;
  final ChunkedUploaderFactory uploaderFactory;

  public ChunkedUploaderFactory$ChunkedUploader(ChunkedUploaderFactory uploaderFactory, ChunkedUploaderFactory$Params params)
  {
    super();
    this.uploaderFactory = uploaderFactory;
    uploadDetailsMap = new HashMap();
    sessionId = null;
    failedBytes = 0L;
    failureCount = 0;
    completedChunks = new ArrayList();
    this.params = params;
  }

  public String getSessionId()
  {
    return sessionId;
  }

  public void setSessionId(String sessionId)
  {
    this.sessionId = sessionId;
  }

  public List<Integer> getCompletedChunks()
  {
    return completedChunks;
  }

  public int getPendingUploadCount()
  {
    return uploadDetailsMap.size();
  }

  public long getFailedBytes()
  {
    return failedBytes;
  }

  public int getFailureCount()
  {
    return failureCount;
  }

  /**
   * Returns false and does nothing if the chunk is already pending, so repeated calls don't submit
   * it twice. Chunk numbers start at 1: chunk 1 needs no session id, and every later chunk does.
   */
  public boolean startChunkUpload(Integer chunkNum)
  {
    boolean uploadStarted = false;
    if (!uploadDetailsMap.containsKey(chunkNum))
    {
      boolean hasSessionId;
      if (chunkNum.intValue() == 1 || sessionId != null)
        hasSessionId = true;
      else
        hasSessionId = false;
      Preconditions.checkState(hasSessionId, "SessionID should be provided when chunkNum > 1.");
      boolean bytesAvailable;
      // Chunk n starts at byte (n-1)*chunkSizeBytes. For example, with 512,000-byte chunks and a
      // 1,200,000-byte file, chunk 3 starts at 1,024,000 and passes. Chunk 4 would start at
      // 1,536,000 and fail this check.
      if ((chunkNum.intValue() - 1) * params.chunkSizeBytes < params.objectFile.length())
        bytesAvailable = true;
      else
        bytesAvailable = false;
      Preconditions.checkState(bytesAvailable, (new StringBuilder()).append("No more bytes available for upload. chunkNum : ").append(chunkNum).append(", chunkSizeBytes : ").append(params.chunkSizeBytes).append(", objectSize : ").append(params.objectFile.length()).toString());
      // The same counter goes to the progress listener and into the stored details, so
      // awaitUploads can read how many bytes a failed chunk had counted.
      AtomicLong bytesTransferred = new AtomicLong(0L);
      HttpRequestAbortHandler abortHandler = new HttpRequestAbortHandler();
      ApiMethodRunnerParams runnerParams = new ApiMethodRunnerParams();
      runnerParams.setProgressListener(new ChunkedUploaderFactory$CountingProgressListener(uploaderFactory, bytesTransferred));
      runnerParams.setAbortHandler(abortHandler);
      // sessionId is passed as it is, which is null for chunk 1. The chunk number, chunk size and
      // the offsets from params go along with it.
      Callable<String> uploadCallable = uploaderFactory.chunkedUploadCallableFactory.createUploadCallable(new ChunkedUploadCallableFactory$Params(sessionId, chunkNum, params.chunkSizeBytes, runnerParams, params.objectFile, params.startOffsetBytes, params.endOffsetBytes));
      ListenableFuture<String> uploadFuture = uploaderFactory.executorService.submit(uploadCallable);
      uploadDetailsMap.put(chunkNum, new ChunkedUploaderFactory$ChunkedUploadDetails(uploadFuture, abortHandler, bytesTransferred));
      uploadStarted = true;
    }
    return uploadStarted;
  }

  /**
   * Must be called with at least one pending upload. Returns true when no chunk failed during this
   * wait, and false after any retriable failure. Failed chunks are dropped from uploadDetailsMap,
   * so startChunkUpload will accept them again.
   */
  public boolean awaitUploads() throws Exception
  {
    Preconditions.checkState(!uploadDetailsMap.isEmpty(), "mUploadDetailsMap is empty.");
    completedChunks = new ArrayList();
    boolean anyUploadFailed = false;
    String resultSessionId = null;
    // Iterates over a concurrent copy so that entries can be removed during the loop, while
    // uploadDetailsMap keeps tracking what is unsettled.
    Map<Integer, ChunkedUploaderFactory$ChunkedUploadDetails> pendingUploads = new ConcurrentHashMap<>(uploadDetailsMap);
    // Each future is first waited on for up to 100 ms; once any upload settles, the wait drops to
    // 2 ms.
    int waitTimeMs = 100;
    // Once any upload has finished, each remaining upload is polled once more with a short
    // timeout and then left pending for a later call.
    boolean uploadFinished = false;
    // There is no overall deadline. Until some upload settles, timed-out entries stay in the copy
    // and are polled again, so only a settled upload, a thrown failure or a cancel ends the loop.
    while (!pendingUploads.isEmpty())
    {
        Iterator<Map.Entry<Integer, ChunkedUploaderFactory$ChunkedUploadDetails>> iterator = pendingUploads.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry<Integer, ChunkedUploaderFactory$ChunkedUploadDetails> entry = iterator.next();
            try
            {
                resultSessionId = entry.getValue().future.get(waitTimeMs, TimeUnit.MILLISECONDS);
                uploadFinished = true;
                // Success removes the chunk from the pending map and records it. resultSessionId
                // keeps the value from whichever future finished last.
                uploadDetailsMap.remove(entry.getKey());
                completedChunks.add(entry.getKey());
            }
            catch(TimeoutException timeout)
            {
                // Each timeout checks whether the media upload was cancelled. If it was, every
                // pending request is aborted before the exception is thrown.
                if(uploaderFactory.mediaUploadStateHelper.isCanceled(params.mediaUpload))
                {
                    cancelUploads();
                    throw new CancellationException();
                }
            }
            catch(Exception exception)
            {
                ChunkedUploaderFactory$ChunkedUploadDetails uploadDetails = entry.getValue();
                // The partial bytes of a failed chunk count toward the byte limit. For example,
                // with maxFailedBytes at 1,000,000, three failures of 400,000 bytes each reach
                // 1,200,000, and the third one throws.
                failedBytes = failedBytes + uploadDetails.bytesTransferred.get();
                failureCount = 1 + failureCount;
                // Failures caused by a RuntimeException or a FileNotFoundException, or beyond the
                // failure thresholds, are not retried.
                if((exception.getCause() instanceof RuntimeException) || (exception.getCause() instanceof FileNotFoundException) || failedBytes > params.maxFailedBytes || failureCount > params.maxFailureCount)
                {
                    // Rethrows the original exception without aborting the other uploads still
                    // recorded in uploadDetailsMap.
                    throw exception;
                }
                uploadFinished = true;
                uploadDetailsMap.remove(entry.getKey());
                anyUploadFailed = true;
            }
            if(uploadFinished)
            {
                pendingUploads.remove(entry.getKey());
                waitTimeMs = 2;
            }
        }
    }
    // Only the first wait that yields a result sets the session id; later results don't overwrite
    // it.
    if(sessionId == null)
    {
        sessionId = resultSessionId;
    }
    return !anyUploadFailed;
  }

  /**
   * Calls abort on each pending upload's handler; the entries stay in uploadDetailsMap.
   */
  private void cancelUploads()
  {
    ChunkedUploaderFactory$ChunkedUploadDetails uploadDetails;
    for (Iterator<ChunkedUploaderFactory$ChunkedUploadDetails> iterator = uploadDetailsMap.values().iterator(); iterator.hasNext(); uploadDetails.abortHandler.abort())
      uploadDetails = iterator.next();
  }
}
