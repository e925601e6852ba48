package com.facebook.ipc.videoads;

import android.net.Uri;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The table of video ads kept on the device for offline play, and the content URI its rows are
 * reached through from other processes.
 */
public final class VideoAdsContract {

  /**
   * This must match the authority the provider is registered under, or resolvers find nothing at
   * CONTENT_URI.
   */
  public static final String AUTHORITY = "com.facebook.videoads";

  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/videoads");

  private VideoAdsContract() {
  }

  public static final class VideoAdsTable {
    private VideoAdsTable() {
    }

    public static final class Columns {
      /**
       * The video id is the primary key, so the table holds at most one row per video.
       */
      public static final SqlColumn VIDEO_ID = new SqlColumn("video_id", "TEXT PRIMARY KEY");
      public static final SqlColumn VIDEO_PATH = new SqlColumn("video_path", "TEXT");
      public static final SqlColumn PLAYABLE = new SqlColumn("playable", "INTEGER");
      public static final SqlColumn DOWNLOAD_SIZE = new SqlColumn("download_size", "INTEGER");
      public static final SqlColumn VIDEO_DURATION = new SqlColumn("video_duration", "INTEGER");
      public static final SqlColumn STATUS = new SqlColumn("status", "TEXT");
      public static final SqlColumn DOWNLOAD_REQUEST_ID =
          new SqlColumn("download_request_id", "INTEGER");
      public static final SqlColumn LOCAL_PATH = new SqlColumn("local_path", "TEXT");
      public static final SqlColumn ADS_ID = new SqlColumn("ads_id", "INTEGER");

      private Columns() {
      }
    }
  }
}
