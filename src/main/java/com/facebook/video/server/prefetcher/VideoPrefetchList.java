package com.facebook.video.server.prefetcher;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.video.server.VideoResourceMetadata;

import java.util.LinkedList;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * The videos waiting to be prefetched for one location, first added first. A video already
 * waiting is not added again. The callback hears of each change, and of the list running empty,
 * outside this list's lock.
 */
@ThreadSafe
public class VideoPrefetchList {
  private static final String TAG = VideoPrefetchList.class.getSimpleName();

  private final VideoPrefetchList$Callback callback;
  private final FbErrorReporter errorReporter;
  private final VideoPrefetchLocation location;
  @GuardedBy("this") private final LinkedList<VideoResourceMetadata> pending =
      new LinkedList<VideoResourceMetadata>();

  public VideoPrefetchList(
      VideoPrefetchList$Callback callback,
      FbErrorReporter errorReporter,
      VideoPrefetchLocation location) {
    this.callback = callback;
    this.errorReporter = errorReporter;
    this.location = location;
  }

  public VideoPrefetchLocation getLocation() {
    return location;
  }

  public synchronized boolean hasPendingItems() {
    return !pending.isEmpty();
  }

  /** Adds the videos not already waiting, at the end. */
  public void addResources(VideoResourceMetadata[] resources) {
    boolean added = false;
    synchronized (this) {
      for (VideoResourceMetadata resource : resources) {
        if (resource != null && !pending.contains(resource)) {
          pending.add(resource);
          added = true;
        }
      }
    }
    if (added) {
      callback.onItemAdded();
    }
  }

  /** Takes the video added first; null, with a soft error, when none is waiting. */
  @Nullable
  public VideoResourceMetadata pollNext() {
    VideoResourceMetadata next;
    boolean empty;
    synchronized (this) {
      next = pending.poll();
      empty = pending.isEmpty();
    }
    if (next == null) {
      errorReporter.softReport(TAG, "Polled an empty prefetch list: " + location);
      return null;
    }
    callback.onItemRemoved();
    if (empty) {
      callback.onListEmpty(this);
    }
    return next;
  }
}
