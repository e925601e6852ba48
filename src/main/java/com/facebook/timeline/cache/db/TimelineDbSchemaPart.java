package com.facebook.timeline.cache.db;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlKeys;
import com.facebook.database.sqlite.SqlTable;
import com.facebook.database.supplier.TablesDbSchemaPart;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * The schema of the timeline disk cache ("timeline_db"): one table of fetched timeline results,
 * each under its cache key, with the metadata stored beside it and the time it was stored.
 */
public class TimelineDbSchemaPart extends TablesDbSchemaPart {
  public static final String TABLE_NAME = "timeline_cache";

  public static final SqlColumn CACHE_KEY = new SqlColumn("cache_key", "TEXT");
  public static final SqlColumn DATA = new SqlColumn("data", "BLOB");
  public static final SqlColumn METADATA = new SqlColumn("metadata", "BLOB");
  public static final SqlColumn TIMESTAMP = new SqlColumn("timestamp", "INTEGER");

  static final ImmutableList<SqlColumn> ALL_COLUMNS =
      ImmutableList.of(CACHE_KEY, DATA, METADATA, TIMESTAMP);

  private static TimelineDbSchemaPart createInstance(InjectorLike injector) {
    return new TimelineDbSchemaPart();
  }

  /**
   * Builds a new instance on every call; nothing is cached.
   */
  public static TimelineDbSchemaPart getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public TimelineDbSchemaPart() {
    super("timeline", 1, ImmutableList.of(new SqlTable(
        TABLE_NAME, ALL_COLUMNS, new SqlKeys.PrimaryKey(ImmutableList.of(CACHE_KEY)))));
  }
}
