package com.facebook.videoads.database;

/**
 * Where a video ad stands in its download; value is what the status column holds.
 */
public enum VideoAdsDatabase$VideoAdStatus {
  QUEUED_FOR_DOWNLOAD("queued_for_download"),
  DOWNLOADED("downloaded"),
  FAILED_DOWNLOAD("failed_download"),
  DELETING("deleting");

  public final String value;

  VideoAdsDatabase$VideoAdStatus(String value) {
    this.value = value;
  }
}
