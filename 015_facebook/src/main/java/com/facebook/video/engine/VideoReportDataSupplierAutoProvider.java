/*
 * Hands the supplier a lazy handle to VideoPlayerManager instead of the manager itself; the
 * supplier calls get on it only when asked for report data.
 */
package com.facebook.video.engine;

import com.facebook.inject.AbstractProvider;

public final class VideoReportDataSupplierAutoProvider extends AbstractProvider<VideoReportDataSupplier> {
  @Override
  public VideoReportDataSupplier get() {
    return createSupplier();
  }

  public VideoReportDataSupplier createSupplier() {
    return new VideoReportDataSupplier(getLazy(VideoPlayerManager.class));
  }
}
