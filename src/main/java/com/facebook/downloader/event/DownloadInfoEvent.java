package com.facebook.downloader.event;

import com.facebook.downloader.DownloadRequest;

import javax.annotation.Nullable;

/**
 * A step of a download of ours that is not its end.
 */
public class DownloadInfoEvent extends DownloadEvent {

  public enum InfoEvent {
    /** The download was handed to the system. */
    QUEUE_DOWNLOAD,
    /** The system put the file outside the app's own folder; it is used from there. */
    DOWNLOAD_AT_EXTERNAL_DESTINATION,
    /** The downloaded file was moved into the app's own folder. */
    CREATED_FILE
  }

  private final InfoEvent infoEvent;

  public DownloadInfoEvent(
      long downloadId,
      @Nullable DownloadRequest.DownloadType downloadType,
      @Nullable String identifier,
      InfoEvent infoEvent) {
    super(downloadId, downloadType, identifier);
    this.infoEvent = infoEvent;
  }

  public InfoEvent getInfoEvent() {
    return infoEvent;
  }
}
