package com.facebook.photos.thumbnailsource;

import android.graphics.Bitmap;

import com.facebook.ipc.media.MediaItem;
import com.facebook.ui.images.cache.CachedBitmapImage;
import com.facebook.ui.images.cache.CachedImage;

import java.util.concurrent.Callable;

/**
 * Takes decode jobs off the source's queue until interrupted: makes each thumbnail, keeps it in
 * the image cache (and queues it for disk when the job asks for caching), records whether the
 * media could be read, and hands the bitmap to the source's callback.
 */
class ThumbnailSource$ThumbnailDecodingWorker implements Callable<Void> {
  private final ThumbnailSource source;

  ThumbnailSource$ThumbnailDecodingWorker(ThumbnailSource source) {
    this.source = source;
  }

  @Override
  public Void call() {
    try {
      while (true) {
        ThumbnailSource$DecodeJob job = source.decodeQueue.take();
        source.pendingJobs.add(job);
        try {
          decode(job);
        } finally {
          // Removed before reset(): equals() and hashCode() need the job's media item.
          source.pendingJobs.remove(job);
        }
        source.recycledJobs.push(job.reset());
      }
    } catch (InterruptedException ie) {
      // cancelWorkers() interrupts: time to shut down
    }
    return null;
  }

  private void decode(ThumbnailSource$DecodeJob job) {
    MediaItem mediaItem = job.mediaItem;
    Bitmap bitmap;
    try {
      bitmap = source.thumbnailMaker.createThumbnail(mediaItem, job.resizingParam);
    } catch (RuntimeException e) {
      source.errorReporter.softReport(
          ThumbnailSource.TAG, "Thumbnail decode failed: " + mediaItem.getPath(), e);
      bitmap = null;
    }

    if (bitmap == null) {
      source.mediaExistsCache.put(mediaItem.getPath(), Boolean.FALSE);
      return;
    }
    source.mediaExistsCache.put(mediaItem.getPath(), Boolean.TRUE);

    if (job.cacheResult && job.cacheKey != null) {
      CachedImage image = new CachedBitmapImage(bitmap);
      source.imageCache.putInMemory(job.cacheKey, image);
      // A full disk queue drops the write; the thumbnail stays in memory.
      source.diskCacheQueue.offer(new ThumbnailSource$DiskCacheJob(job.cacheKey, image));
    }

    ThumbnailSourceCallback callback = source.callback;
    if (callback != null) {
      callback.onThumbnailLoaded(mediaItem, bitmap, job.position, job.resizingParam);
    }
  }
}
