package com.facebook.video.engine;

import com.facebook.common.errorreporting.FbCustomReportDataSupplier;
import com.facebook.inject.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Supplies the video player manager's state as custom report data.
 */
@Singleton
public class VideoReportDataSupplier implements FbCustomReportDataSupplier {
  /**
   * Lazy defers creating the manager until report data is requested.
   */
  private Lazy<VideoPlayerManager> playerManager;

  @Inject
  public VideoReportDataSupplier(Lazy<VideoPlayerManager> playerManager) {
    this.playerManager = playerManager;
  }

  /**
   * The exception is ignored. Returns the manager's debug string, or "none" if the lazy yields
   * null.
   */
  @Override
  public String getCustomData(Throwable exception) {
    // Safely extract the video player state from the manager.
    return (playerManager.get() != null) ?
        playerManager.get().getDebugString() :
        "none";
  }
}
