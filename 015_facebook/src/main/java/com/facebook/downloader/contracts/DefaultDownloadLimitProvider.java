/*
 * Supplies byte limits per download type. Only VIDEOAD downloads get a cap and a preload size;
 * every other type gets -1.
 */
package com.facebook.downloader.contracts;

import com.facebook.downloader.DownloadRequest.DownloadType;

import javax.inject.Inject;

public class DefaultDownloadLimitProvider implements DownloadLimitProvider {

  /**
   * 50 << 20 is 50 × 1,048,576 = 52,428,800 bytes.
   */
  private static final long MAX_VIDEOAD_LIMIT_BYTES = 50 << 20;
  /**
   * 10 << 20 is 10,485,760 bytes, a fifth of the cap.
   */
  private static final long VIDEOAD_PRELOAD_BYTES = 10 << 20;

  @Inject
  public DefaultDownloadLimitProvider() {
  }

  @Override
  public long getMaxBytes(DownloadType type) {
    // A null type compares unequal to VIDEOAD, so it also yields -1.
    return type == DownloadType.VIDEOAD ? MAX_VIDEOAD_LIMIT_BYTES : -1L;
  }

  @Override
  public long getPreloadBytes(DownloadType type) {
    return type == DownloadType.VIDEOAD ? VIDEOAD_PRELOAD_BYTES : -1L;
  }

}
