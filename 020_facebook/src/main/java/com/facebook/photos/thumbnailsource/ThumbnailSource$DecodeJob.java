/*
 * Holds one thumbnail decode request that ThumbnailSource pools and reuses. prepare fills in the
 * fields and derives the priority. reset clears them before the job is pushed back on the recycled
 * stack. Equality and hashing look only at position and media item. A repeated request for the
 * same item at the same position therefore matches a job already queued or pending, even when its
 * priority or request order differ.
 */
package com.facebook.photos.thumbnailsource;

import com.facebook.bitmaps.BitmapResizingParam;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

class ThumbnailSource$DecodeJob {
  final ThumbnailSource owner;

  @Nullable MediaItem mediaItem;

  int position;
  int priority;
  /**
   * Taken from ThumbnailSource's counter, which counts down from Integer.MAX_VALUE, so later
   * requests get smaller values. reset puts it back to MAX_VALUE.
   */
  int requestOrder;
  boolean cacheResult;

  @Nullable ImageCacheKey cacheKey;
  BitmapResizingParam resizingParam;

  ThumbnailSource$DecodeJob(ThumbnailSource owner) {
    this.owner = owner;
  }

  public void prepare(
      MediaItem mediaItem,
      int position,
      ImageCacheKey cacheKey,
      BitmapResizingParam resizingParam,
      int decodeOrder,
      boolean cacheResult) {
    this.mediaItem = mediaItem;
    this.position = position;
    this.cacheKey = cacheKey;
    this.resizingParam = resizingParam;
    this.requestOrder = decodeOrder;
    this.cacheResult = cacheResult;

    computePriority();
  }

  /**
   * Priority is based on the media type and the resizing param. Higher values are
   * served first when the priority queue is enabled.
   */
  private void computePriority() {
    priority = 0;

    // The sum ranges from 3 (non-photo, normal param) to 8 (photo, high-priority param). For
    // example, a photo with a normal param gets 3 + 1 = 4.
    priority += (mediaItem.getType() == MediaItem.MediaType.PHOTO) ? 3 : 2;
    priority += resizingParam.highPriority ? 5 : 1;
  }

  public int getPriority() {
    return priority;
  }

  public ThumbnailSource$DecodeJob reset() {
    mediaItem = null;
    position = -1;
    cacheKey = null;
    priority = 0;
    requestOrder = Integer.MAX_VALUE;
    return this;
  }

  @Override
  public boolean equals(Object other) {
    // equals and hashCode need a prepared job: after reset, mediaItem is null and the precondition
    // throws.
    Preconditions.checkNotNull(mediaItem);
    return (other == null || !(other instanceof ThumbnailSource$DecodeJob)) ? false :
      position == ((ThumbnailSource$DecodeJob) other).position &&
          mediaItem.equals(((ThumbnailSource$DecodeJob) other).mediaItem);
  }

  @Override
  public int hashCode() {
    Preconditions.checkNotNull(mediaItem);
    return Objects.hashCode(position, mediaItem);
  }
}
