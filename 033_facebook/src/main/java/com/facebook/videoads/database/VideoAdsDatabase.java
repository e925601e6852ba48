/*
 * Keeps the local cache of video ads in the SQLite table "videoads", one row per video id. Readers
 * build a query with SQLiteQueryBuilder, turn the rows into LocalVideoAdUnit objects and close the
 * cursor in finally. Writers build ContentValues and call update, delete or insertOrReplace on the
 * database the supplier hands out. Most methods log failures through VideoAdsLogger and return an
 * empty, null or zero result, while replaceVideoAd logs and rethrows. A shared instance comes from
 * getInstance, or one is injected through the constructor.
 */
package com.facebook.videoads.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.videoads.VideoAdsContract.VideoAdsTable.Columns;
import com.facebook.videoads.analytics.VideoAdsLogger;
import com.facebook.videoads.analytics.VideoAdsLogger.VideoAdDbErrCode;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the collection of local video ads. This is our local cache. Can be queried to:
 * 1) Find out if the id was already fetched.
 * 2) Find out whats the status of the enqueued id.
 * 3) Get the video file locally from the passed in id.
**/
@Singleton
public class VideoAdsDatabase {

  /**
   * Lazily built shared instance, read and written only under the class lock in getInstance.
   */
  private static VideoAdsDatabase instance;

  private static VideoAdsDatabase createInstance(InjectorLike injector) {
    return new VideoAdsDatabase(injector.getInstance(VideoAdsDatabaseSupplier.class),
        VideoAdsLogger.getInstance(injector));
  }

  /**
   * Returns the shared instance, building it on the first call that passes a non-null injector. A
   * null injector only reads the current value, so it returns null until some call has built it.
   * The singleton scope is entered before creation and exited in reverse order in finally blocks,
   * so scope state is restored even if construction throws.
   */
  public static VideoAdsDatabase getInstance(@Nullable InjectorLike injector){
    synchronized (VideoAdsDatabase.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  private final VideoAdsDatabaseSupplier supplier;
  private final VideoAdsLogger logger;

  @Inject
  public VideoAdsDatabase(VideoAdsDatabaseSupplier supplier, VideoAdsLogger logger) {
    this.logger = logger;
    this.supplier = supplier;
  }

  /**
   * Reads every row of the table into a new list, in the order SQLite returns them. Any exception
   * is logged and the rows read before it are returned, so an empty list can mean either no ads or
   * a failed query.
   */
  public List<LocalVideoAdUnit> getAllVideoAds() {
    List<LocalVideoAdUnit> localAds = Lists.newArrayList();
    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
    qb.setTables("videoads");
    Cursor cursor = null;
    try {
      cursor = qb.query(supplier.getDatabase(), null, null, null, null, null, null);
      // moveToFirst is false for an empty result, which skips the do-while loop that would
      // otherwise build a unit from no row.
      if (cursor != null && cursor.moveToFirst()) {
        do {
          LocalVideoAdUnit adUnit = new LocalVideoAdUnit(cursor);
          localAds.add(adUnit);
        } while (cursor.moveToNext());
      }
    } catch (Exception ex) {
      logger.logError(VideoAdDbErrCode.QUERY_GET_VIDEOADS, ex);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return localAds;
  }

  /**
   * Find the video ad by the download id;
   */
  public LocalVideoAdUnit getVideoAdByDownloadId(long downloadId) {
    LocalVideoAdUnit videoAd = null;
    Cursor cursor = null;
    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
    qb.setTables("videoads");

    // The id is passed as a bound argument, not spliced into the SQL text.
    String where = StringUtil.format("%s = ?", Columns.DOWNLOAD_REQUEST_ID);
    List<String> args = Lists.newArrayList();
    args.add(Long.toString(downloadId));

    try {
      cursor = qb.query(supplier.getDatabase(), null, where, args.toArray(new String[args.size()]),
          null, null, null);
      // Only the first matching row is used; a failed query and no match both yield null.
      if (cursor != null && cursor.moveToFirst()) {
        videoAd = new LocalVideoAdUnit(cursor);
      }
    } catch (Exception ex) {
      logger.logError(VideoAdDbErrCode.QUERY_GET_VIDEOAD_WITH_DOWNLOADID, ex);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return videoAd;
  }

  /**
   * Find the video ad by the video id;
   */
  public LocalVideoAdUnit getVideoAdByVideoId(String videoId) {
    LocalVideoAdUnit videoAd = null;
    Cursor cursor = null;
    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
    qb.setTables("videoads");

    String where = StringUtil.format("%s = ?", Columns.VIDEO_ID);
    List<String> args = Lists.newArrayList();
    args.add(videoId);

    try {
      cursor = qb.query(supplier.getDatabase(), null, where, args.toArray(new String[args.size()]),
          null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        videoAd = new LocalVideoAdUnit(cursor);
      }
    } catch (Exception ex) {
      logger.logError(VideoAdDbErrCode.QUERY_GET_VIDEOAD_WITH_VIDEOID, ex);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return videoAd;

  }

  /**
   * Stores a fresh row for the video, always marked QUEUED_FOR_DOWNLOAD whatever status an earlier
   * row had. Unlike the other writers, it rethrows after logging, so callers see the failure.
   */
  public void replaceVideoAd(String videoId, String localPath, boolean playable, long downSize,
      long videoDuration, long downloadRequestId, long adsId) {
    try {
      ContentValues cv = new ContentValues();
      cv.put(Columns.VIDEO_ID.getName(), videoId);
      cv.put(Columns.VIDEO_PATH.getName(), localPath);
      // Booleans are stored as 1 or 0.
      cv.put(Columns.PLAYABLE.getName(), playable ? 1 : 0);
      cv.put(Columns.DOWNLOAD_SIZE.getName(), downSize);
      cv.put(Columns.VIDEO_DURATION.getName(), videoDuration);
      cv.put(Columns.STATUS.getName(), VideoAdsDatabase$VideoAdStatus.QUEUED_FOR_DOWNLOAD.value);
      cv.put(Columns.DOWNLOAD_REQUEST_ID.getName(), downloadRequestId);
      cv.put(Columns.LOCAL_PATH.getName(), "");
      cv.put(Columns.ADS_ID.getName(), adsId);

      insertOrReplace(cv);
    } catch (Exception ex) {
      logger.logError(VideoAdDbErrCode.REPLACE_ERROR, ex);
      throw ex;
    }
  }

  public long updateStatusByVideoId(String videoId, String status) {
    String where = StringUtil.format("%s = ?", Columns.VIDEO_ID);
    List<String> args = Lists.newArrayList();
    args.add(videoId);
    return updateStatus(where, args, status);
  }

  /**
   * Sets the status of every row matching where and args and returns the number of rows changed. A
   * failure is logged and reported as 0, which callers cannot tell apart from no match.
   */
  protected long updateStatus(String where, List<String> args, String status) {
    long updatedRows = 0;
    try {
      SQLiteDatabase db = supplier.getDatabase();
      ContentValues cv = new ContentValues();
      cv.put(Columns.STATUS.getName(), status);
      updatedRows = db.update("videoads", cv, where, args.toArray(new String[args.size()]));
    } catch (Exception ex) {
      logger.logError(VideoAdDbErrCode.UPDATE_ERROR, ex);
    }
    return updatedRows;
  }

  public long updateLocalPathByVideoId(String videoId, String localPath) {
    String where = StringUtil.format("%s = ?", Columns.VIDEO_ID);
    List<String> args = Lists.newArrayList();
    args.add(videoId);
    return updateLocalPath(where, args, localPath);
  }

  /**
   * Same pattern as updateStatus, but for the local path column.
   */
  protected long updateLocalPath(String where, List<String> args, String localPath) {
    long updatedRows = 0;
    try {
      SQLiteDatabase db = supplier.getDatabase();
      ContentValues cv = new ContentValues();
      cv.put(Columns.LOCAL_PATH.getName(), localPath);
      updatedRows = db.update("videoads", cv, where, args.toArray(new String[args.size()]));
    } catch (Exception ex) {
      logger.logError(VideoAdDbErrCode.UPDATE_ERROR, ex);
    }
    return updatedRows;
  }

  public long deleteByVideoId(String videoId) {
    String where = StringUtil.format("%s = ?", Columns.VIDEO_ID);
    List<String> args = Lists.newArrayList();
    args.add(videoId);
    return delete(where, args.toArray(new String[args.size()]));
  }

  /**
   * Passes where and args to SQLiteDatabase.delete, where a null where removes every row. Errors
   * are logged and give 0.
   */
  public long delete(String where, String[] args) {
    long deletedRows = 0;
    try {
      SQLiteDatabase db = supplier.getDatabase();
      deletedRows = db.delete("videoads", where, args);
    } catch (Exception ex) {
      logger.logError(VideoAdDbErrCode.DELETE_ERROR, ex);
    }
    return deletedRows;
  }

  /**
   * Exceptions here reach the caller without being logged. Without a video id in cv, nothing is
   * deleted first and only the insert runs. The conflict flag 5 is
   * SQLiteDatabase.CONFLICT_REPLACE, so a row clashing on another unique key is replaced as well.
   */
  public long insertOrReplace(ContentValues cv) {
    SQLiteDatabase db = supplier.getDatabase();
    String videoIdKey = cv.getAsString(Columns.VIDEO_ID.getName());
    // Delete rows where video id key matches
    if (videoIdKey != null) {
      db.delete("videoads",
          StringUtil.format("%s = ?", Columns.VIDEO_ID), new String[] {videoIdKey});
    }
    // Insert the new row, returning the row id of the new row
    return db.insertWithOnConflict("videoads", null, cv, 5);
  }
}
