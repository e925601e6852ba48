package com.facebook.downloader;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * One file to download in the background: where from, on which networks, of what media type, up
 * to what size, and the id the caller knows it by (the request id, e.g. a video id).
 */
public class DownloadRequest {

  /** What a download is for; each type has its own size limits and folder. */
  public enum DownloadType {
    VIDEOAD
  }

  public final DownloadType downloadType;
  public final String url;
  @Nullable public final DownloadNetworkPreference networkPreference;
  @Nullable public final String mediaType;
  /** The most bytes the file may have; 0 or less for no limit of its own. */
  public final long maxSize;
  /** Whether the download starts even when the type's size limit would refuse it. */
  public final boolean forceDownload;
  public final String requestId;

  DownloadRequest(Builder builder) {
    this.downloadType = Preconditions.checkNotNull(builder.downloadType);
    this.url = Preconditions.checkNotNull(builder.url);
    this.networkPreference = builder.networkPreference;
    this.mediaType = builder.mediaType;
    this.maxSize = builder.maxSize;
    this.forceDownload = builder.forceDownload;
    this.requestId = Preconditions.checkNotNull(builder.requestId);
  }

  public static class Builder {
    private DownloadType downloadType;
    private String url;
    @Nullable private DownloadNetworkPreference networkPreference;
    @Nullable private String mediaType;
    private long maxSize;
    private boolean forceDownload;
    private String requestId;

    public static Builder newBuilder() {
      return new Builder();
    }

    public Builder setDownloadType(DownloadType downloadType) {
      this.downloadType = downloadType;
      return this;
    }

    public Builder setUrl(String url) {
      this.url = url;
      return this;
    }

    public Builder setNetworkPreference(@Nullable DownloadNetworkPreference networkPreference) {
      this.networkPreference = networkPreference;
      return this;
    }

    public Builder setMediaType(@Nullable String mediaType) {
      this.mediaType = mediaType;
      return this;
    }

    public Builder setMaxSize(long maxSize) {
      this.maxSize = maxSize;
      return this;
    }

    public Builder setForceDownload(boolean forceDownload) {
      this.forceDownload = forceDownload;
      return this;
    }

    public Builder setRequestId(String requestId) {
      this.requestId = requestId;
      return this;
    }

    public DownloadRequest build() {
      return new DownloadRequest(this);
    }
  }
}
