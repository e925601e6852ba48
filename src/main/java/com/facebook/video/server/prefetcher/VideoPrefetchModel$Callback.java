package com.facebook.video.server.prefetcher;

/**
 * Told when the items waiting in a {@link VideoPrefetchModel} change.
 */
public interface VideoPrefetchModel$Callback {
  void onModelChanged();
}
