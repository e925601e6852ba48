/*
 * Writes a fetched page as one row per edge inside a single transaction, stamping each row with
 * the clock's time, and reads pages back by descending sort key. A read that continues after a
 * cursor first turns that cursor into its row's sort key with getSortKey, then takes only rows
 * with smaller keys. Units pass through marshall on the way in and unmarshall on the way out. The
 * clock's time at write and again at read decides whether a returned page is stale.
 */
package com.facebook.api.feedcache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.api.feed.FeedType;
import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.common.time.Clock;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import java.util.Collection;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the fetched pages of each feed in the feed cache database ("home_stories"), newest sort
 * key first, and reads them back as a feed result. A unit is kept as its parcel.
 */
@Singleton
public class DbFeedHomeStoriesHandler {
  /**
   * Named as the source of every result loadStories returns.
   */
  private static final String RESULT_SOURCE = "db_cache";

  private final FeedDatabaseSupplier databaseSupplier;
  private final Clock clock;

  @Inject
  public DbFeedHomeStoriesHandler(FeedDatabaseSupplier databaseSupplier, Clock clock) {
    this.databaseSupplier = databaseSupplier;
    this.clock = clock;
  }

  public static DbFeedHomeStoriesHandler getInstance(InjectorLike injector) {
    return new DbFeedHomeStoriesHandler(
        injector.getInstance(FeedDatabaseSupplier.class),
        injector.getInstance(Clock.class));
  }

  /** Stores the edges of a fetched page under the feed type it was fetched for. */
  public void insertStories(FeedType feedType, FetchFeedResult result) {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    // One time is taken for the whole page, so all its rows share a fetch time and age together.
    long now = clock.now();
    // A single transaction: either the whole page is written or, if any insert throws, none of it
    // is.
    db.beginTransaction();
    try {
      for (FeedUnitEdge edge : result.getEdges()) {
        FeedUnit unit = edge.getFeedUnit();
        // Rows hold a parcel and are found by cache id, so a unit that can't be parcelled or has
        // no cache id is skipped, not stored.
        if (!(unit instanceof Parcelable) || unit.getCacheId() == null) {
          continue;
        }
        ContentValues values = new ContentValues();
        values.put(FeedHomeStoriesTable.FEED_TYPE.getName(), feedType.toString());
        values.put(FeedHomeStoriesTable.CACHE_ID.getName(), unit.getCacheId());
        values.put(FeedHomeStoriesTable.DEDUP_KEY.getName(), edge.getDeduplicationKey());
        values.put(FeedHomeStoriesTable.SORT_KEY.getName(), edge.getSortKey());
        values.put(FeedHomeStoriesTable.CURSOR.getName(), edge.getCursor());
        values.put(FeedHomeStoriesTable.CATEGORY.getName(), edge.getCategory());
        values.put(FeedHomeStoriesTable.FETCHED_AT.getName(), now);
        values.put(FeedHomeStoriesTable.UNIT.getName(), marshall((Parcelable) unit));
        // With CONFLICT_REPLACE, a row that collides with an existing row under the table's unique
        // constraints replaces it instead of failing, so refetching a unit updates its row.
        db.insertWithOnConflict(
            FeedHomeStoriesTable.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
      }
      // Without this mark endTransaction rolls the writes back; it is reached only when no insert
      // threw.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * The cached page that the params ask for: up to their count of edges, after their after-cursor
   * when they have one. Null when the cache holds none, and for stories newer than a
   * before-cursor (only the server has those); stale when older than maxAgeMs.
   */
  @Nullable
  public FetchFeedResult loadStories(FetchFeedParams params, long maxAgeMs) {
    if (params.getBeforeCursor() != null) {
      return null;
    }
    SQLiteDatabase db = databaseSupplier.getDatabase();
    String feedType = params.getFeedType().toString();
    String selection = FeedHomeStoriesTable.FEED_TYPE.getName() + " = ?";
    String[] selectionArgs = new String[] {feedType};
    // The after-cursor is mapped to its row's sort key within this feed type; rows are then
    // selected by sort key, not by cursor.
    String afterSortKey = params.getAfterCursor() == null
        ? null : getSortKey(db, feedType, params.getAfterCursor());
    // An after-cursor not found in this feed yields null; falling through would return the first
    // page again instead of the page after the cursor.
    if (params.getAfterCursor() != null && afterSortKey == null) {
      return null;
    }
    if (afterSortKey != null) {
      // Strictly smaller, so the cursor's own row, already returned before, is not returned again.
      selection += " AND " + FeedHomeStoriesTable.SORT_KEY.getName() + " < ?";
      selectionArgs = new String[] {feedType, afterSortKey};
    }
    ImmutableList.Builder<FeedUnitEdge> edges = ImmutableList.builder();
    // Starts at the largest long so the first returned row's fetch time always replaces it; the
    // page's age is that of its oldest returned row.
    long oldestFetch = Long.MAX_VALUE;
    int count = 0;
    Cursor cursor = db.query(
        FeedHomeStoriesTable.TABLE_NAME,
        null,
        selection,
        selectionArgs,
        null,
        null,
        FeedHomeStoriesTable.SORT_KEY.getName() + " DESC",
        // One more than asked, to learn whether a next page is cached.
        String.valueOf(params.getCount() + 1));
    boolean hasNextPage = false;
    String startCursor = null;
    String endCursor = null;
    try {
      while (cursor.moveToNext()) {
        // The extra row is not returned, it only marks that a next page is cached. E.g. count 10,
        // limit 11: rows 1 to 10 are added and row 11 sets hasNextPage.
        if (count == params.getCount()) {
          hasNextPage = true;
          break;
        }
        FeedUnit unit =
            unmarshall(cursor.getBlob(FeedHomeStoriesTable.UNIT.getColumnIndex(cursor)));
        // A row whose parcel is missing or doesn't read back as a FeedUnit is skipped and not
        // counted, so the extra row can then fill its place in the page.
        if (unit == null) {
          continue;
        }
        String edgeCursor = cursor.getString(FeedHomeStoriesTable.CURSOR.getColumnIndex(cursor));
        edges.add(new FeedUnitEdge(
            unit,
            cursor.getString(FeedHomeStoriesTable.DEDUP_KEY.getColumnIndex(cursor)),
            cursor.getString(FeedHomeStoriesTable.SORT_KEY.getColumnIndex(cursor)),
            edgeCursor,
            cursor.getString(FeedHomeStoriesTable.CATEGORY.getColumnIndex(cursor))));
        // Rows come newest first, so the start cursor is the newest returned edge and the end
        // cursor the oldest.
        if (startCursor == null) {
          startCursor = edgeCursor;
        }
        endCursor = edgeCursor;
        // Only rows actually returned count toward the page's age.
        oldestFetch = Math.min(
            oldestFetch, cursor.getLong(FeedHomeStoriesTable.FETCHED_AT.getColumnIndex(cursor)));
        count++;
      }
    } finally {
      cursor.close();
    }
    // No rows, or only unreadable ones, is a miss: null rather than an empty page.
    if (count == 0) {
      return null;
    }
    long now = clock.now();
    // The third page-info argument is whether the read continued after a cursor. Freshness
    // example: maxAgeMs of one hour and an oldest row fetched 90 minutes ago gives stale; an age
    // of exactly the limit stays up to date.
    return new FetchFeedResult(
        params,
        edges.build(),
        new GraphQLPageInfo(startCursor, endCursor, params.getAfterCursor() != null, hasNextPage),
        now - oldestFetch > maxAgeMs
            ? DataFreshnessResult.FROM_CACHE_STALE
            : DataFreshnessResult.FROM_CACHE_UP_TO_DATE,
        now,
        RESULT_SOURCE,
        null);
  }

  /** Drops the units with these cache ids from every feed. */
  public void deleteStories(Collection<String> cacheIds) {
    // One delete per id, outside any transaction; an id with no rows deletes nothing, and the
    // clause has no feed type, so the unit goes from every feed.
    SQLiteDatabase db = databaseSupplier.getDatabase();
    for (String cacheId : cacheIds) {
      db.delete(
          FeedHomeStoriesTable.TABLE_NAME,
          FeedHomeStoriesTable.CACHE_ID.getName() + " = ?",
          new String[] {cacheId});
    }
  }

  /**
   * The sort key of the row holding this cursor in this feed type, or null when none does; with
   * limit 1, if several rows match, the first the query returns is used.
   */
  @Nullable
  private static String getSortKey(SQLiteDatabase db, String feedType, String edgeCursor) {
    Cursor cursor = db.query(
        FeedHomeStoriesTable.TABLE_NAME,
        new String[] {FeedHomeStoriesTable.SORT_KEY.getName()},
        FeedHomeStoriesTable.FEED_TYPE.getName() + " = ? AND "
            + FeedHomeStoriesTable.CURSOR.getName() + " = ?",
        new String[] {feedType, edgeCursor},
        null,
        null,
        null,
        "1");
    try {
      return cursor.moveToFirst() ? cursor.getString(0) : null;
    } finally {
      cursor.close();
    }
  }

  /**
   * writeParcelable records the unit's class along with its fields, so unmarshall can recreate it
   * without knowing the type in advance.
   */
  private static byte[] marshall(Parcelable unit) {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeParcelable(unit, 0);
      return parcel.marshall();
    } finally {
      // Recycled in finally so the pooled parcel is returned even when writing throws.
      parcel.recycle();
    }
  }

  @Nullable
  private static FeedUnit unmarshall(@Nullable byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    Parcel parcel = Parcel.obtain();
    try {
      parcel.unmarshall(bytes, 0, bytes.length);
      // Unmarshalling leaves the position at the end of the data; it must be rewound before
      // readParcelable can read the unit.
      parcel.setDataPosition(0);
      // This class's loader is used to find the unit classes named in the parcel.
      Parcelable unit = parcel.readParcelable(DbFeedHomeStoriesHandler.class.getClassLoader());
      // Anything that isn't a FeedUnit comes back null, which loadStories skips.
      return unit instanceof FeedUnit ? (FeedUnit) unit : null;
    } finally {
      parcel.recycle();
    }
  }
}
