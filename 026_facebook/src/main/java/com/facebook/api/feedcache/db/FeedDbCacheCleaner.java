/*
 * Wipes the feed database when user data must be cleared, by delegating clearUserData to the
 * injected FeedDatabaseSupplier's clearDatabase.
 */
package com.facebook.api.feedcache.db;

import com.facebook.auth.privacy.IHaveUserData;

import javax.inject.Inject;

public class FeedDbCacheCleaner implements IHaveUserData {
  private FeedDatabaseSupplier database;

  @Inject
  public FeedDbCacheCleaner(FeedDatabaseSupplier db) {
    database = db;
  }

  @Override
  public void clearUserData() {
    database.clearDatabase();
  }
}
