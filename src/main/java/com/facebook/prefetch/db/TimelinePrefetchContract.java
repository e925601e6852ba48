package com.facebook.prefetch.db;

import android.net.Uri;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The profiles whose timelines were fetched ahead of a visit, one row per profile, and the content
 * URIs their table is reached through. Deleting through {@link #BASE_URI} clears every row.
 */
public final class TimelinePrefetchContract {
  public static final String AUTHORITY = "com.facebook.prefetch.timeline";

  public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

  private TimelinePrefetchContract() {
  }

  public static final class TimelinePrefetchTable {
    public static final String TABLE_NAME = "timeline_prefetch";

    public static final Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, TABLE_NAME);

    private TimelinePrefetchTable() {
    }

    public static final class Columns {
      public static final SqlColumn PROFILE_ID = new SqlColumn("profile_id", "TEXT");
      public static final SqlColumn DATA = new SqlColumn("data", "BLOB");
      public static final SqlColumn STATUS = new SqlColumn("status", "INTEGER");
      public static final SqlColumn EXTRAS = new SqlColumn("extras", "TEXT");
      /** The ordinal of the {@code PrefetchCandidateSource} that named the profile. */
      public static final SqlColumn SOURCE = new SqlColumn("source", "INTEGER");
      public static final SqlColumn PREFETCH_TIME = new SqlColumn("prefetch_time", "INTEGER");
      /** 1 once a visit to the profile was served from the prefetched data, else 0. */
      public static final SqlColumn CACHE_HIT = new SqlColumn("cache_hit", "INTEGER");

      private Columns() {
      }
    }
  }
}
