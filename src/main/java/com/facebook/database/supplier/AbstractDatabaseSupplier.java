package com.facebook.database.supplier;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.facebook.database.threadchecker.DbThreadCheckerDisallowUiThread;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Supplies one SQLite database, made of schema parts. The database is opened on the first
 * getDatabase call and kept open (and opened again if it was closed). Each part's version is
 * kept in the database's own "_schema_parts" table: a part not recorded there is created, a part
 * recorded with another version is upgraded.
 */
public abstract class AbstractDatabaseSupplier {
  private static final String SCHEMA_PARTS_TABLE = "_schema_parts";
  private static final String PART_NAME = "name";
  private static final String PART_VERSION = "version";

  private final Context context;
  @Nullable private final DatabaseProcessRegistry databaseProcessRegistry;
  private final DbThreadChecker dbThreadChecker;
  private final ImmutableList<? extends TablesDbSchemaPart> schemaParts;
  private final String databaseName;
  @Nullable private SQLiteDatabase database;

  protected AbstractDatabaseSupplier(
      Context context,
      @Nullable DatabaseProcessRegistry databaseProcessRegistry,
      DbThreadChecker dbThreadChecker,
      ImmutableList<? extends TablesDbSchemaPart> schemaParts,
      String databaseName) {
    this.context = context;
    this.databaseProcessRegistry = databaseProcessRegistry;
    this.dbThreadChecker = dbThreadChecker;
    this.schemaParts = schemaParts;
    this.databaseName = databaseName;
  }

  /**
   * For suppliers whose database may not be used from the UI thread.
   */
  protected AbstractDatabaseSupplier(
      Context context,
      AndroidThreadUtil androidThreadUtil,
      DatabaseProcessRegistry databaseProcessRegistry,
      ImmutableList<? extends TablesDbSchemaPart> schemaParts,
      String databaseName) {
    this(
        context,
        databaseProcessRegistry,
        new DbThreadCheckerDisallowUiThread(androidThreadUtil),
        schemaParts,
        databaseName);
  }

  /**
   * The largest size in bytes the database may grow to; 0 leaves it to SQLite's default.
   */
  public long getMaxDatabaseSize() {
    return 0;
  }

  /**
   * The most entries a cache kept in this database holds before it evicts the oldest; 0 sets no
   * limit.
   */
  protected int getSizeLimit() {
    return 0;
  }

  public synchronized SQLiteDatabase getDatabase() {
    dbThreadChecker.checkThread();
    if (database == null || !database.isOpen()) {
      if (databaseProcessRegistry != null) {
        databaseProcessRegistry.registerDatabase(databaseName);
      }
      SQLiteDatabase opened = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
      long maxSize = getMaxDatabaseSize();
      if (maxSize > 0) {
        opened.setMaximumSize(maxSize);
      }
      updateSchema(opened);
      onDatabaseOpened(opened);
      database = opened;
    }
    return database;
  }

  /**
   * Deletes the rows of every table of every part; the tables stay.
   */
  public synchronized void clearDatabase() {
    SQLiteDatabase db = getDatabase();
    db.beginTransaction();
    try {
      clearAllData(db);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Runs once the schema is up to date, before the database is handed out.
   */
  protected void onDatabaseOpened(SQLiteDatabase db) {
  }

  /**
   * Deletes the rows of every table of every part, inside the caller's transaction if any.
   */
  protected void clearAllData(SQLiteDatabase db) {
    for (TablesDbSchemaPart part : schemaParts) {
      part.clearAllData(db);
    }
  }

  private void updateSchema(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS " + SCHEMA_PARTS_TABLE + " ("
        + PART_NAME + " TEXT PRIMARY KEY, " + PART_VERSION + " INTEGER)");
    Map<String, Integer> versions = new HashMap<String, Integer>();
    Cursor cursor = db.query(
        SCHEMA_PARTS_TABLE, new String[] {PART_NAME, PART_VERSION}, null, null, null, null, null);
    try {
      while (cursor.moveToNext()) {
        versions.put(cursor.getString(0), cursor.getInt(1));
      }
    } finally {
      cursor.close();
    }
    db.beginTransaction();
    try {
      for (TablesDbSchemaPart part : schemaParts) {
        Integer oldVersion = versions.get(part.getName());
        if (oldVersion == null) {
          part.onCreate(db);
        } else if (oldVersion != part.getVersion()) {
          part.onUpgrade(db, oldVersion, part.getVersion());
        } else {
          continue;
        }
        ContentValues values = new ContentValues();
        values.put(PART_NAME, part.getName());
        values.put(PART_VERSION, part.getVersion());
        db.insertWithOnConflict(SCHEMA_PARTS_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    for (TablesDbSchemaPart part : schemaParts) {
      part.onOpen(db);
    }
  }
}
