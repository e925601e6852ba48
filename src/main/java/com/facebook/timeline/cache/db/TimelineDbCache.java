package com.facebook.timeline.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.timeline.cache.TimelineCacheEntryMetadata;
import com.facebook.timeline.cache.TimelineCachePlan;
import com.facebook.timeline.cache.TimelineClearCacheParams;
import com.facebook.timeline.protocol.FetchParcelableResult;
import com.facebook.timeline.protocol.ResultSource;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The timeline disk cache: fetched timeline results in the "timeline_cache" table, each row keyed
 * by operation type, profile id and the plan's cache key, so a clear can drop one profile's
 * results of one operation type.
 */
@Singleton
public class TimelineDbCache {
  private static final Class<?> TAG = TimelineDbCache.class;
  private static TimelineDbCache instance;

  private final TimelineDatabaseSupplier databaseSupplier;
  private final Clock clock;

  @Inject
  public TimelineDbCache(TimelineDatabaseSupplier databaseSupplier, Clock clock) {
    this.databaseSupplier = databaseSupplier;
    this.clock = clock;
  }

  public static TimelineDbCache getInstance(@Nullable InjectorLike injector) {
    synchronized (TimelineDbCache.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeState = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            InjectorLike applicationInjector = injector.getApplicationInjector();
            instance = new TimelineDbCache(
                applicationInjector.getInstance(TimelineDatabaseSupplier.class),
                SystemClockMethodAutoProvider.getInstance(applicationInjector));
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(scopeState);
        }
      }
      return instance;
    }
  }

  /**
   * Whether the database can be opened; a disk that is full or unreadable makes the cache
   * unavailable, and the filter then fetches without it.
   */
  public boolean isAvailable() {
    try {
      return databaseSupplier.getDatabase() != null;
    } catch (SQLiteException e) {
      BLog.warn(TAG, "Timeline disk cache unavailable", e);
      return false;
    }
  }

  /**
   * The stored result of the plan, fresh while it is no older than the plan's max age and stale
   * after; null when nothing is stored or the row cannot be read.
   */
  @Nullable
  public FetchParcelableResult load(TimelineCachePlan plan) {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    Cursor cursor = db.query(
        TimelineDbSchemaPart.TABLE_NAME,
        new String[] {
            TimelineDbSchemaPart.DATA.getName(),
            TimelineDbSchemaPart.METADATA.getName(),
            TimelineDbSchemaPart.TIMESTAMP.getName()},
        TimelineDbSchemaPart.CACHE_KEY.getName() + "=?",
        new String[] {getRowKey(plan)},
        null, null, null);
    try {
      if (!cursor.moveToFirst()) {
        return null;
      }
      Parcelable data = unmarshall(cursor.getBlob(0));
      TimelineCacheEntryMetadata metadata = (TimelineCacheEntryMetadata) unmarshall(cursor.getBlob(1));
      long timestamp = cursor.getLong(2);
      DataFreshnessResult freshness = clock.now() - timestamp <= plan.getMaxAgeMs()
          ? DataFreshnessResult.FROM_CACHE_UP_TO_DATE
          : DataFreshnessResult.FROM_CACHE_STALE;
      return new FetchParcelableResult(
          data,
          freshness,
          ResultSource.DB_CACHE,
          metadata == null ? null : metadata.getRelationshipType(),
          timestamp);
    } catch (RuntimeException e) {
      // A row written by another version of a result class cannot be read back: treat it as a
      // miss.
      BLog.warn(TAG, "Could not read a timeline disk cache entry", e);
      return null;
    } finally {
      cursor.close();
    }
  }

  public void store(TimelineCachePlan plan, Parcelable data, TimelineCacheEntryMetadata metadata) {
    ContentValues values = new ContentValues();
    values.put(TimelineDbSchemaPart.CACHE_KEY.getName(), getRowKey(plan));
    values.put(TimelineDbSchemaPart.DATA.getName(), marshall(data));
    values.put(TimelineDbSchemaPart.METADATA.getName(), marshall(metadata));
    values.put(TimelineDbSchemaPart.TIMESTAMP.getName(), clock.now());
    databaseSupplier.getDatabase().insertWithOnConflict(
        TimelineDbSchemaPart.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }

  /**
   * Drops every stored result of the params' operation type for the params' profile.
   */
  public void clear(TimelineClearCacheParams params) {
    if (params == null) {
      return;
    }
    String prefix = getBucketPrefix(params.getOperationType(), params.getProfileId());
    databaseSupplier.getDatabase().delete(
        TimelineDbSchemaPart.TABLE_NAME,
        "substr(" + TimelineDbSchemaPart.CACHE_KEY.getName() + ", 1, ?)=?",
        new String[] {String.valueOf(prefix.length()), prefix});
  }

  private static String getRowKey(TimelineCachePlan plan) {
    return getBucketPrefix(plan.getOperationType(), plan.getProfileId()) + plan.getCacheKey();
  }

  private static String getBucketPrefix(OperationType operationType, long profileId) {
    return operationType.getName() + ":" + profileId + ":";
  }

  private static byte[] marshall(Parcelable parcelable) {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeParcelable(parcelable, 0);
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }

  @Nullable
  private static Parcelable unmarshall(byte[] bytes) {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.unmarshall(bytes, 0, bytes.length);
      parcel.setDataPosition(0);
      return parcel.readParcelable(TimelineDbCache.class.getClassLoader());
    } finally {
      parcel.recycle();
    }
  }
}
