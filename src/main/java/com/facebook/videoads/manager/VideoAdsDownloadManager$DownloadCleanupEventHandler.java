package com.facebook.videoads.manager;

import com.facebook.downloader.DownloadRequest;
import com.facebook.downloader.event.DownloadErrorEvent;
import com.facebook.downloader.event.DownloadEventSubscriber;

/**
 * Drops a failed video ad download from the system's download list, so that a partial file does
 * not stay behind; the ad is queued again on a later fetch. Refused downloads (id -1) were never
 * handed to the system.
 */
public class VideoAdsDownloadManager$DownloadCleanupEventHandler
    extends DownloadEventSubscriber<DownloadErrorEvent> {
  final VideoAdsDownloadManager manager;

  protected VideoAdsDownloadManager$DownloadCleanupEventHandler(VideoAdsDownloadManager manager) {
    this.manager = manager;
  }

  @Override
  public void onEvent(DownloadErrorEvent downloadErrorEvent) {
    if (downloadErrorEvent.getDownloadType() == DownloadRequest.DownloadType.VIDEOAD
        && downloadErrorEvent.getDownloadId() != -1L) {
      manager.cancelDownload(downloadErrorEvent.getDownloadId(), downloadErrorEvent.getIdentifier());
    }
  }

  @Override
  public Class<DownloadErrorEvent> getEventClass() {
    return DownloadErrorEvent.class;
  }
}
