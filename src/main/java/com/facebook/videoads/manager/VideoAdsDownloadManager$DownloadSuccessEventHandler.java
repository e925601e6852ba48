package com.facebook.videoads.manager;

import com.facebook.downloader.DownloadRequest;
import com.facebook.downloader.event.DownloadEventSubscriber;
import com.facebook.downloader.event.DownloadSuccessEvent;

/**
 * Hands finished video ad downloads to the manager, which moves the file into place and marks the
 * ad downloaded. Downloads of other types are left to their own owners.
 */
public class VideoAdsDownloadManager$DownloadSuccessEventHandler
    extends DownloadEventSubscriber<DownloadSuccessEvent> {
  final VideoAdsDownloadManager manager;

  protected VideoAdsDownloadManager$DownloadSuccessEventHandler(VideoAdsDownloadManager manager) {
    this.manager = manager;
  }

  @Override
  public void onEvent(DownloadSuccessEvent downloadSuccessEvent) {
    if (downloadSuccessEvent.getDownloadType() == DownloadRequest.DownloadType.VIDEOAD) {
      manager.onDownloadSuccess(downloadSuccessEvent);
    }
  }

  @Override
  public Class<DownloadSuccessEvent> getEventClass() {
    return DownloadSuccessEvent.class;
  }
}
