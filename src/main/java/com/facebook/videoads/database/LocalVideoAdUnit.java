package com.facebook.videoads.database;

import android.database.Cursor;

import com.facebook.ipc.videoads.VideoAdsContract.VideoAdsTable.Columns;

/**
 * A video ad as stored in the "videoads" table, read from the current row of a cursor.
 */
public class LocalVideoAdUnit {
  /** The ads id of the fetch that queued this ad. */
  public final String id;
  public final String videoId;
  /** Where the downloaded file sits; empty until the download is done. */
  public final String filePath;
  /** One of the {@link VideoAdsDatabase$VideoAdStatus} values. */
  public final String status;
  public final long downloadId;
  /** When the download was queued (the ads id is that time). */
  public final long queuedMillis;
  /** The end of the ad's time range, in seconds. */
  public final long endTime;

  public LocalVideoAdUnit(Cursor cursor) {
    long adsId = cursor.getLong(Columns.ADS_ID.getColumnIndex(cursor));
    this.id = Long.toString(adsId);
    this.videoId = cursor.getString(Columns.VIDEO_ID.getColumnIndex(cursor));
    this.filePath = cursor.getString(Columns.LOCAL_PATH.getColumnIndex(cursor));
    this.status = cursor.getString(Columns.STATUS.getColumnIndex(cursor));
    this.downloadId = cursor.getLong(Columns.DOWNLOAD_REQUEST_ID.getColumnIndex(cursor));
    this.queuedMillis = adsId;
    this.endTime = cursor.getLong(Columns.VIDEO_DURATION.getColumnIndex(cursor));
  }
}
