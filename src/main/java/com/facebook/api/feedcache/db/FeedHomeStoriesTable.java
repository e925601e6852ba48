package com.facebook.api.feedcache.db;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlKeys;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

/**
 * The "home_stories" table of the feed cache: one row per edge of a fetched feed, under the feed
 * type it was fetched for, with the edge's keys and the unit itself.
 */
public final class FeedHomeStoriesTable extends SqlTable {
  public static final String TABLE_NAME = "home_stories";

  public static final SqlColumn FEED_TYPE = new SqlColumn("feed_type", "TEXT");
  public static final SqlColumn CACHE_ID = new SqlColumn("cache_id", "TEXT");
  public static final SqlColumn DEDUP_KEY = new SqlColumn("dedup_key", "TEXT");
  public static final SqlColumn SORT_KEY = new SqlColumn("sort_key", "TEXT");
  public static final SqlColumn CURSOR = new SqlColumn("cursor", "TEXT");
  public static final SqlColumn CATEGORY = new SqlColumn("category", "TEXT");
  public static final SqlColumn FETCHED_AT = new SqlColumn("fetched_at", "INTEGER");
  public static final SqlColumn UNIT = new SqlColumn("unit", "BLOB");

  static final ImmutableList<SqlColumn> ALL_COLUMNS = ImmutableList.of(
      FEED_TYPE, CACHE_ID, DEDUP_KEY, SORT_KEY, CURSOR, CATEGORY, FETCHED_AT, UNIT);

  public FeedHomeStoriesTable() {
    super(TABLE_NAME, ALL_COLUMNS,
        new SqlKeys.PrimaryKey(ImmutableList.of(FEED_TYPE, CACHE_ID)));
  }
}
