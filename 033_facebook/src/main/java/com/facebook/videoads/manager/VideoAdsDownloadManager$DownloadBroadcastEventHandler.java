/*
 * Relays download broadcast events from the event bus to the manager, passing only the download
 * id; the manager decides which ad, if any, it belongs to.
 */
package com.facebook.videoads.manager;

import com.facebook.downloader.event.DownloadBroadcastEvent;
import com.facebook.downloader.event.DownloadEventSubscriber;

public class VideoAdsDownloadManager$DownloadBroadcastEventHandler extends DownloadEventSubscriber<DownloadBroadcastEvent> {
  final VideoAdsDownloadManager manager;

  protected VideoAdsDownloadManager$DownloadBroadcastEventHandler(VideoAdsDownloadManager manager) {
    this.manager = manager;
  }

  @Override
  public void onEvent(DownloadBroadcastEvent dbe) {
    // No download-type check here, so every broadcast reaches the manager.
    VideoAdsDownloadManager.handleDownloadComplete(manager, dbe.getDownloadId());
  }

  @Override
  public Class<DownloadBroadcastEvent> getEventClass() {
    return DownloadBroadcastEvent.class;
  }
}
