/*
 * Hears whether preparing a source produced its metadata or failed.
 */
package com.facebook.video.api;

public interface VideoCore$Implementation$PrepareCallback {

  void onPrepared(VideoMetadata metadata);

  void onError(Throwable error);
}
