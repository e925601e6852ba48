package com.facebook.graphql.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.cache.BudgetedDiskCache;
import com.facebook.cache.CacheSyndicator;
import com.facebook.common.json.FbJsonUtil;
import com.facebook.common.time.Clock;
import com.facebook.debug.log.BLog;
import com.fasterxml.jackson.dataformat.smile.SmileFactory;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GraphQLResponseCache implements IHaveUserData, BudgetedDiskCache {
  private static final String LOG_TAG = GraphQLResponseCache.class.getSimpleName();

  // To avoid unbounded growth, we manage our database size
  // if we exceed this size, we start deleting the oldest entries
  // until we fall below it again
  @VisibleForTesting
  protected long maxSizeBytes = 102400L;

  private final GraphQLResponseCacheDatabaseSupplier databaseSupplier;
  private final SmileFactory smileFactory;
  private final FbJsonUtil jsonUtil;
  private final Clock clock;

  @Inject
  public GraphQLResponseCache(
      GraphQLResponseCacheDatabaseSupplier databaseSupplier,
      SmileFactory smileFactory,
      FbJsonUtil jsonUtil,
      CacheSyndicator cacheSyndicator,
      Clock clock) {
    this.databaseSupplier = databaseSupplier;
    this.smileFactory = smileFactory;
    this.jsonUtil = jsonUtil;
    this.clock = clock;
    // Every constructed instance registers itself with the syndicator as a BudgetedDiskCache.
    cacheSyndicator.register(this);
  }

  /**
   * Query for some data from the cache.
   * @param key The key for which there may be data.
   * @param maxAge A max age, in seconds.  If zero, it means anything is valid.  If set, then
   * we will never return results from the cache that are older than
   * {@link com.facebook.common.time.Clock#now()} - maxAge.
   * @return A cached value for this key, or {@code null} if there isn't one.
   */
  @Nullable
  public GraphQLResponseCache$CacheResult<byte[], byte[]> getCachedResult(
      String key,
      long maxAge) {

    SQLiteDatabase db = databaseSupplier.getDatabase();
    // The key is bound as a query argument, not spliced into the SQL.
    Cursor c = db.rawQuery(
        "SELECT " +
            GraphQLResponseContract.QueriesColumns.HEADERS.getName() +
            ", " +
            GraphQLResponseContract.QueriesColumns.DATA.getName() +
            ", " +
            GraphQLResponseContract.QueriesColumns.UPDATE_TIME.getName() +
            " FROM " +
            "queries" +
            " WHERE " +
            GraphQLResponseContract.QueriesColumns.KEY.getName() +
            "=?",
        new String[] { key });
    try {
      if (!c.moveToFirst()) {
        return null;
      }
      byte[] headers = c.getBlob(GraphQLResponseContract.QueriesColumns.HEADERS.getColumnIndex(c));
      byte[] data = c.getBlob(GraphQLResponseContract.QueriesColumns.DATA.getColumnIndex(c));
      // Update time is in clock milliseconds and maxAge is in seconds. Example: maxAge 60 at now
      // 1,000,000 rejects rows updated before 940,000.
      Long updateTime = c.getLong(
          GraphQLResponseContract.QueriesColumns.UPDATE_TIME.getColumnIndex(c));


      // Age is max age, and it's not zero (which would mean we can return any age)
      // and the current time minus our max age (in ms) is before the time we updated the db here...
      // then the content in the DB is too old to return.
      if (maxAge != 0 && clock.now() - (1000 * maxAge) > updateTime) {
        return null;
      }
      return new GraphQLResponseCache$CacheResult<byte[], byte[]>(updateTime, data, headers);
    } finally {
      // The cursor is closed on every path, including both early null returns.
      c.close();
    }
  }

  /**
   * The row and its tags are written in one transaction. Writers are synchronized, but
   * getCachedResult is not.
   */
  public synchronized void insertWithTags(
      String key,
      byte[] data,
      byte[] headers,
      @Nullable Iterable<String> tags) {

    SQLiteDatabase db = databaseSupplier.getDatabase();
    ContentValues values = new ContentValues();

    values.put(GraphQLResponseContract.QueriesColumns.KEY.getName(), key);
    values.put(GraphQLResponseContract.QueriesColumns.UPDATE_TIME.getName(), clock.now());
    values.put(GraphQLResponseContract.QueriesColumns.DATA.getName(), data);
    values.put(GraphQLResponseContract.QueriesColumns.HEADERS.getName(), headers);
    db.beginTransaction();
    try {
      // REPLACE overwrites a conflicting existing row instead of failing.
      db.replaceOrThrow("queries", null, values);
      insertTags(db, key, tags);
      db.setTransactionSuccessful();
    } catch (SQLiteFullException e) {
      // If the DB is full, we evict the oldest entries and then try again one time to insert the data.
      try {
        // The failed transaction is ended first, because evictToBudget opens its own transaction
        // and then runs VACUUM, which SQLite cannot run inside a transaction.
        db.endTransaction();
        try {
          evictToBudget();
        } finally {
          // There is only one retry; a second failure is logged and the value is not stored.
          db.beginTransaction();
        }
        db.replaceOrThrow("queries", null, values);
        insertTags(db, key, tags);
        db.setTransactionSuccessful();
      } catch (SQLException e2) {
        BLog.error(LOG_TAG, e2, "Error inserting data after attempting to purge with id %s", key);
      }
    } catch (SQLException e) {
      BLog.error(LOG_TAG, e, "Error inserting data with id %s", key);
    } finally {
      db.endTransaction();
    }
  }

  public synchronized void insert(String key, byte[] data, byte[] headers) {
    insertWithTags(key, data, headers, null);
  }

  // Called inside the transaction of insertWithTags().
  private synchronized void insertTags(
      SQLiteDatabase db,
      String key,
      @Nullable Iterable<String> tags) {

    // Null tags write no tag rows.
    if (tags == null) {
      return;
    }

    for (String tag : tags) {
      ContentValues values = new ContentValues();
      values.put(GraphQLResponseContract.TagsColumns.QUERY_KEY.getName(), key);
      values.put(GraphQLResponseContract.TagsColumns.TAG.getName(), tag);

      try {
        // A failed tag insert is logged and skipped, so the query row and the remaining tags still
        // commit.
        db.insertOrThrow("tags", null, values);
      } catch (SQLException e) {
        BLog.error(LOG_TAG, e, "Error inserting data with %s and tag %s", key, tag);
      }
    }
  }

  /**
   * Deletes the queries with the given keys and their tags.
   */
  private synchronized void deleteEntries(SQLiteDatabase db, Iterable<String> ids) {
    // Each key is written as an escaped SQL string literal.
    StringBuilder csv = new StringBuilder();
    for (String id : ids) {
      if (csv.length() > 0) {
        csv.append(',');
      }
      // Each key becomes a quoted literal with its quotes doubled. Example: a'b becomes 'a''b'.
      DatabaseUtils.appendEscapedSQLString(csv, id);
    }
    // Tag rows are removed before query rows, inside the caller's transaction.
    db.delete("tags", GraphQLResponseContract.TagsColumns.QUERY_KEY.getName() + " IN (" + csv + ")", null);
    db.delete(
        "queries", GraphQLResponseContract.QueriesColumns.KEY.getName() + " IN (" + csv + ")", null);
  }

  @Override
  public void clearUserData() {
    BLog.debug(LOG_TAG, "Clearing user data");
    // Drops the whole database, not just its rows.
    databaseSupplier.clearDatabase();
  }

  /**
   * Gets the current database size
   */
  protected long getDatabaseSize() {
    return databaseSupplier.getDatabaseSize();
  }

  /**
   * Counts query rows only; tag rows are not included.
   */
  public int getEntryCount() {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    Cursor cursor = db.rawQuery("SELECT Count(*) FROM queries", null);
    try {
      cursor.moveToFirst();

      return cursor.getInt(0);
    } finally {
      cursor.close();
    }
  }

  /**
   * If the database size is greater than the budgeted maximum,
   * then removes a share of the oldest entries.
   */
  @Override
  public synchronized void evictToBudget() {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    long size = getDatabaseSize();
    if (size > maxSizeBytes) {
      double avgEntrySize = 1.1 * getEntryCount();

      // Removes roughly the over-budget share of rows, padded by 10% and always at least one.
      // Example: 1000 rows, a size of 204800 and a budget of 102400 give 1100 * 0.5 + 1 = 551
      // rows.
      double getRatio = (1.0 - (float) maxSizeBytes / size);
      int numToRemove = ((int) (avgEntrySize * getRatio)) + 1;
      // Oldest update times come first. numToRemove is an int, so it is appended to the SQL
      // directly.
      Cursor cursor = db.rawQuery(
          "SELECT " +
          GraphQLResponseContract.QueriesColumns.KEY.getName() +
          " FROM queries ORDER BY " +
          GraphQLResponseContract.QueriesColumns.UPDATE_TIME.getName() +
          " ASC LIMIT " +
          numToRemove,
          null);
      try {
        cursor.moveToFirst();

        if (cursor.moveToFirst()) {
          List<String> strings = Lists.newArrayList();
          int valueCol = GraphQLResponseContract.QueriesColumns.KEY.getColumnIndex(cursor);
          do {
            strings.add(cursor.getString(valueCol));
          } while (cursor.moveToNext());

          // Tags and queries for the chosen keys are deleted together in one transaction.
          db.beginTransaction();
          try {
            deleteEntries(db, strings);

            db.setTransactionSuccessful();
          } finally {
            db.endTransaction();
          }
        }
      } finally {
        if (cursor != null && !cursor.isClosed()) {
          cursor.close();
        }
      }

      // VACUUM runs after the transaction ends and returns freed pages, so the database file
      // actually shrinks.
      db.execSQL("VACUUM");
    }
  }

  @Override
  public synchronized void clearAll() {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    db.beginTransaction();
    try {
      db.delete("queries", null, null);
      db.delete("tags", null, null);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    // VACUUM runs outside the transaction so the emptied file shrinks.
    db.execSQL("VACUUM");
  }

  @Override
  public String getName() {
    return "GraphQLResponseCache";
  }
}
