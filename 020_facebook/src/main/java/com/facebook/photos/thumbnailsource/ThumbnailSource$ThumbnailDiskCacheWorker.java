package com.facebook.photos.thumbnailsource;

import android.annotation.SuppressLint;

import java.io.IOException;

/**
 * Writes decoded images to the disk cache, one job at a time, on the background executor.
 */
class ThumbnailSource$ThumbnailDiskCacheWorker implements Runnable {
  final ThumbnailSource source;

  ThumbnailSource$ThumbnailDiskCacheWorker(ThumbnailSource source) {
    this.source = source;
  }

  @SuppressLint("DeprecatedClass")
  @Override
  public void run() {
    try {
      // Blocks on take() between jobs. The loop ends on interrupt; a failed write skips only that
      // job, and nothing here restarts the loop once it ends.
      while (true) {
        ThumbnailSource$DiskCacheJob job = source.diskCacheQueue.take();
        try {
          source.imageCache.putInDiskCache(job.key, job.image);
        } catch (IOException ioe) {
          // this write failed; keep serving the queue
        }
      }
    } catch (InterruptedException ie) {
      // time to shut down
    }
  }
}
