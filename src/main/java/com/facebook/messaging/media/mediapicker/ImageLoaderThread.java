package com.facebook.messaging.media.mediapicker;

/**
 * The worker that loads grid thumbnails, told by its manager what it may do.
 */
public interface ImageLoaderThread {
  void setWorkerState(ImageLoaderThread$WorkerThreadState state);
}
