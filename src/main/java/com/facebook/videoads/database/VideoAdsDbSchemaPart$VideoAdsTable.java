/*
 * Declares the "videoads" table by its name and its nine columns, all taken from the shared
 * contract.
 */
package com.facebook.videoads.database;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlTable;
import com.facebook.ipc.videoads.VideoAdsContract.VideoAdsTable.Columns;
import com.google.common.collect.ImmutableList;

/**
 * The "videoads" table: one row per video ad, keyed by its video id.
 */
public final class VideoAdsDbSchemaPart$VideoAdsTable extends SqlTable {
  /**
   * LocalVideoAdUnit reads six of these columns through each column's getColumnIndex on the
   * cursor.
   */
  static final ImmutableList<SqlColumn> ALL_COLUMNS = ImmutableList.of(
      Columns.VIDEO_ID,
      Columns.VIDEO_PATH,
      Columns.PLAYABLE,
      Columns.DOWNLOAD_SIZE,
      Columns.VIDEO_DURATION,
      Columns.STATUS,
      Columns.DOWNLOAD_REQUEST_ID,
      Columns.LOCAL_PATH,
      Columns.ADS_ID);

  /**
   * Package-private, so only code in this package builds the table.
   */
  VideoAdsDbSchemaPart$VideoAdsTable() {
    super("videoads", ALL_COLUMNS);
  }
}
