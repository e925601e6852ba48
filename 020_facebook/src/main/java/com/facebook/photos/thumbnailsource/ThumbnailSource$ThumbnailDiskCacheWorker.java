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
      // Blocks on take() between jobs. The loop ends on interrupt or on the first IOException, and
      // nothing here restarts it.
      while (true) {
        ThumbnailSource$DiskCacheJob job = source.diskCacheQueue.take();
        source.imageCache.putInDiskCache(job.key, job.image);
      }
    } catch (InterruptedException ie) {
      // time to shut down
    } catch (IOException ioe) {
      // shutdown due to failure
    }
  }
}
