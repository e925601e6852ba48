/*
 * Subscribes to download error events on the event bus and forwards only those whose download type
 * is VIDEOAD to the manager, which logs them and marks the video as failed.
 */
package com.facebook.videoads.manager;

import com.facebook.downloader.DownloadRequest;
import com.facebook.downloader.event.DownloadErrorEvent;
import com.facebook.downloader.event.DownloadEventSubscriber;

public class VideoAdsDownloadManager$DownloadErrorEventHandler extends DownloadEventSubscriber<DownloadErrorEvent> {
  final VideoAdsDownloadManager manager;

  protected VideoAdsDownloadManager$DownloadErrorEventHandler(VideoAdsDownloadManager manager) {
    this.manager = manager;
  }

  @Override
  public void onEvent(DownloadErrorEvent downloadErrorEvent) {
    // Errors from other download types share the bus and are dropped here.
    if (downloadErrorEvent.getDownloadType() == DownloadRequest.DownloadType.VIDEOAD) {
      VideoAdsDownloadManager.handleDownloadError(manager, downloadErrorEvent);
    }

  }

  @Override
  public Class<DownloadErrorEvent> getEventClass() {
    return DownloadErrorEvent.class;
  }
}
