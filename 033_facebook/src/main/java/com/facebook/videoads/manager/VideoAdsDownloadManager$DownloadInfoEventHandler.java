/*
 * Subscribes to download info events and passes those of type VIDEOAD to the manager, which turns
 * a few info kinds into log entries.
 */
package com.facebook.videoads.manager;

import com.facebook.downloader.DownloadRequest;
import com.facebook.downloader.event.DownloadEventSubscriber;
import com.facebook.downloader.event.DownloadInfoEvent;

public class VideoAdsDownloadManager$DownloadInfoEventHandler extends DownloadEventSubscriber<DownloadInfoEvent> {
  final VideoAdsDownloadManager manager;

  protected VideoAdsDownloadManager$DownloadInfoEventHandler(VideoAdsDownloadManager manager) {
    this.manager = manager;
  }

  @Override
  public void onEvent(DownloadInfoEvent downloadInfoEvent) {
    // Events for other download types on the shared bus are ignored.
    if (downloadInfoEvent.getDownloadType() == DownloadRequest.DownloadType.VIDEOAD) {
      VideoAdsDownloadManager.handleDownloadInfo(manager, downloadInfoEvent);
    }

  }

  @Override
  public Class<DownloadInfoEvent> getEventClass() {
    return DownloadInfoEvent.class;
  }
}
