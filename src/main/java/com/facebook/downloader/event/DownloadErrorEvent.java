package com.facebook.downloader.event;

import com.facebook.downloader.DownloadRequest;

import javax.annotation.Nullable;

/**
 * A download of ours failed, or could not be started; the reason is the system's
 * (DownloadManager.COLUMN_REASON) or a message of ours.
 */
public class DownloadErrorEvent extends DownloadEvent {
  private final String reason;

  public DownloadErrorEvent(
      long downloadId,
      @Nullable DownloadRequest.DownloadType downloadType,
      @Nullable String identifier,
      String reason) {
    super(downloadId, downloadType, identifier);
    this.reason = reason;
  }

  public String getReason() {
    return reason;
  }
}
