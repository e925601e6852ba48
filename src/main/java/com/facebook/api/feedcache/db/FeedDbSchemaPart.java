package com.facebook.api.feedcache.db;

import com.facebook.database.sqlite.SqlTable;
import com.facebook.database.supplier.TablesDbSchemaPart;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The feed cache's part of the feed database, "feed_cache" at version 2 (its home_stories
 * table). The handlers that store feed data in it add their tables to this list.
 */
@Singleton
public class FeedDbSchemaPart extends TablesDbSchemaPart {
  @Inject
  public FeedDbSchemaPart() {
    super("feed_cache", 2, ImmutableList.<SqlTable>of(new FeedHomeStoriesTable()));
  }
}
