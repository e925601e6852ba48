/*
 * Turns the running totals one request reports into increments. Each call swaps the new total into
 * the chunk's shared counter and passes only the growth to the bandwidth manager.
 */
package com.facebook.messaging.media.upload;

import com.facebook.http.protocol.ApiMethodProgressListener;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the bytes a chunk request has sent, for the chunk and for the bandwidth estimate.
 */
class ChunkedUploaderFactory$CountingProgressListener implements ApiMethodProgressListener {
  private final ChunkedUploaderFactory uploaderFactory;
  private final AtomicLong bytesTransferred;

  ChunkedUploaderFactory$CountingProgressListener(
      ChunkedUploaderFactory uploaderFactory, AtomicLong bytesTransferred) {
    this.uploaderFactory = uploaderFactory;
    this.bytesTransferred = bytesTransferred;
  }

  @Override
  public void onProgress(long sent, long total) {
    // getAndSet reads and writes in one atomic step. Example: reports of 100 and then 250 pass on
    // 100 and then 150; a lower report resets the counter and passes on nothing.
    long previous = bytesTransferred.getAndSet(sent);
    if (sent > previous) {
      uploaderFactory.mediaUploadBandwidthManager.onBytesSent(sent - previous);
    }
  }
}
