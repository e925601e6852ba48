package com.facebook.downloader.event;

import com.facebook.downloader.DownloadRequest;

import javax.annotation.Nullable;

/**
 * A download of ours finished; the file is at sourceLocation (the system's local URI) until it is
 * moved to its destination.
 */
public class DownloadSuccessEvent extends DownloadEvent {
  private final String sourceLocation;

  public DownloadSuccessEvent(
      long downloadId,
      @Nullable DownloadRequest.DownloadType downloadType,
      @Nullable String identifier,
      String sourceLocation) {
    super(downloadId, downloadType, identifier);
    this.sourceLocation = sourceLocation;
  }

  public String getSourceLocation() {
    return sourceLocation;
  }
}
