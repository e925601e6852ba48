package com.facebook.downloader.event;

/**
 * The system said a download finished (whether it worked or not); only its id is known.
 */
public class DownloadBroadcastEvent extends DownloadEvent {
  public DownloadBroadcastEvent(long downloadId) {
    super(downloadId, null, null);
  }
}
