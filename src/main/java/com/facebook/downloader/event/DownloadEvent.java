package com.facebook.downloader.event;

import com.facebook.content.event.FbEvent;
import com.facebook.downloader.DownloadRequest;

import javax.annotation.Nullable;

/**
 * An event of one background download, posted on the {@link DownloadEventBus}: its download id,
 * its type and the id its requester knows it by (null when the download isn't one of ours).
 */
public abstract class DownloadEvent implements FbEvent {
  private final long downloadId;
  @Nullable private final DownloadRequest.DownloadType downloadType;
  @Nullable private final String identifier;

  protected DownloadEvent(
      long downloadId,
      @Nullable DownloadRequest.DownloadType downloadType,
      @Nullable String identifier) {
    this.downloadId = downloadId;
    this.downloadType = downloadType;
    this.identifier = identifier;
  }

  public long getDownloadId() {
    return downloadId;
  }

  @Nullable
  public DownloadRequest.DownloadType getDownloadType() {
    return downloadType;
  }

  @Nullable
  public String getIdentifier() {
    return identifier;
  }
}
