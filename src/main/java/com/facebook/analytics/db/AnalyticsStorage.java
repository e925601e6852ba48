package com.facebook.analytics.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.inject.InjectorLike;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the analytics events (as their JSON text) from the time they are logged until an upload
 * has sent them. The events are kept in a database, so that the process that uploads sees what
 * every process logged, and nothing is lost when the app stops.
 */
@Singleton
public class AnalyticsStorage {

  public static final int DEFAULT_BATCH_SIZE = 50;

  static final String DB_NAME = "analytics_db";
  static final int DB_VERSION = 1;
  static final String TABLE = "events";
  static final String COLUMN_ID = "_id";
  static final String COLUMN_DATA = "data";

  @Nullable private static volatile AnalyticsStorage$BatchSizeExperimentRetriever
      sBatchSizeRetriever;
  private static AnalyticsStorage sInstance;

  private final SQLiteOpenHelper openHelper;

  @Inject
  public AnalyticsStorage(Context context) {
    this.openHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null,
        DB_VERSION) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_DATA + " TEXT NOT NULL)");
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
      }
    };
  }

  public static synchronized AnalyticsStorage getInstance(InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new AnalyticsStorage(injector.getApplicationInjector().getInstance(Context.class));
    }
    return sInstance;
  }

  /**
   * Lets an experiment set the upload batch size; null goes back to {@link #DEFAULT_BATCH_SIZE}.
   */
  public static void setBatchSizeExperimentRetriever(
      @Nullable AnalyticsStorage$BatchSizeExperimentRetriever retriever) {
    sBatchSizeRetriever = retriever;
  }

  public static int getBatchSize() {
    AnalyticsStorage$BatchSizeExperimentRetriever retriever = sBatchSizeRetriever;
    int size = retriever == null ? DEFAULT_BATCH_SIZE : retriever.getBatchSize();
    return size > 0 ? size : DEFAULT_BATCH_SIZE;
  }

  public void storeEvents(List<String> eventsJson) {
    if (eventsJson.isEmpty()) {
      return;
    }
    SQLiteDatabase db = openHelper.getWritableDatabase();
    db.beginTransaction();
    try {
      ContentValues values = new ContentValues();
      for (String eventJson : eventsJson) {
        values.put(COLUMN_DATA, eventJson);
        db.insert(TABLE, null, values);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * The oldest stored events, at most a batch of them, by id in the order they were stored.
   */
  public Map<Long, String> readBatch() {
    Map<Long, String> batch = new LinkedHashMap<Long, String>();
    Cursor cursor = openHelper.getReadableDatabase().query(TABLE,
        new String[] {COLUMN_ID, COLUMN_DATA}, null, null, null, null, COLUMN_ID + " ASC",
        String.valueOf(getBatchSize()));
    try {
      while (cursor.moveToNext()) {
        batch.put(cursor.getLong(0), cursor.getString(1));
      }
    } finally {
      cursor.close();
    }
    return batch;
  }

  /**
   * Forgets the events up to and including the given id (those a batch sent).
   */
  public void deleteEventsUpTo(long maxId) {
    openHelper.getWritableDatabase().delete(
        TABLE, COLUMN_ID + " <= ?", new String[] {String.valueOf(maxId)});
  }

  public long getEventCount() {
    return DatabaseUtils.queryNumEntries(openHelper.getReadableDatabase(), TABLE);
  }
}
