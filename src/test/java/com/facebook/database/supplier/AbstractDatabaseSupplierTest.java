/*
 * Checks what survives reopening a database file named "things_db". Every supplier is built from a
 * single schema part, named "things_part", holding a "things" table keyed by id. Each test writes
 * rows through one handle, closes it, and then opens the same file through a second supplier. The
 * part's version decides whether the tables are kept or rebuilt. The advanced supplier also asks a
 * user checker and a maximum size when it opens the file, and either can empty it.
 */
package com.facebook.database.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.database.advancedsupplier.AdvancedAbstractDatabaseSupplier;
import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlKeys;
import com.facebook.database.sqlite.SqlTable;
import com.facebook.database.threadchecker.DbThreadChecker_AllowAnyThreadMethodAutoProvider;
import com.facebook.database.userchecker.DbUserChecker;
import com.google.common.collect.ImmutableList;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbstractDatabaseSupplierTest {
  /**
   * ID is the primary key, so inserting the same id twice throws. NAME exists only in the version
   * 2 part.
   */
  private static final SqlColumn ID = new SqlColumn("id", "TEXT");
  private static final SqlColumn NAME = new SqlColumn("name", "TEXT");

  /**
   * The part's name stays the same across versions, so a higher version is read as a new version
   * of the same part, not as a different part.
   */
  private static TablesDbSchemaPart part(int version, ImmutableList<SqlColumn> columns) {
    return new TablesDbSchemaPart("things_part", version, ImmutableList.of(
        new SqlTable("things", columns, new SqlKeys.PrimaryKey(ImmutableList.of(ID)))));
  }

  /**
   * Fixes every constructor argument except the part: the test application, a fresh process
   * registry, a thread checker that allows any thread (the tests call from the test thread), and
   * the shared file name.
   */
  private static class Supplier extends AbstractDatabaseSupplier {
    Supplier(TablesDbSchemaPart part) {
      super(RuntimeEnvironment.getApplication(), new DatabaseProcessRegistry(),
          DbThreadChecker_AllowAnyThreadMethodAutoProvider.getInstance(), ImmutableList.of(part),
          "things_db");
    }
  }

  /**
   * Only the id column is filled. insertOrThrow throws on a duplicate id instead of returning -1.
   */
  private static void insert(SQLiteDatabase db, String id) {
    ContentValues values = new ContentValues();
    values.put(ID.getName(), id);
    db.insertOrThrow("things", null, values);
  }

  /**
   * Counts all rows through a full query, and closes the cursor even if getCount throws.
   */
  private static int count(SQLiteDatabase db) {
    Cursor cursor = db.query("things", null, null, null, null, null, null);
    try {
      return cursor.getCount();
    } finally {
      cursor.close();
    }
  }

  @Test
  public void rowsStayAcrossOpensOfTheSameVersionAndClearDatabaseEmptiesTheTables() {
    // This first handle is closed before a second supplier opens the same file.
    SQLiteDatabase first = new Supplier(part(1, ImmutableList.of(ID))).getDatabase();
    insert(first, "a");
    insert(first, "b");
    first.close();

    Supplier supplier = new Supplier(part(1, ImmutableList.of(ID)));
    // With the same version number, both rows written through the first handle are still there.
    assertEquals(2, count(supplier.getDatabase()));
    supplier.clearDatabase();
    // The table still exists after clearDatabase, because the query succeeds and returns 0 rather
    // than failing.
    assertEquals(0, count(supplier.getDatabase()));
  }

  @Test
  public void aNewVersionOfAPartUpgradesItsTables() {
    SQLiteDatabase first = new Supplier(part(1, ImmutableList.of(ID))).getDatabase();
    insert(first, "a");
    first.close();

    // Version 2 adds a NAME column. The row written under version 1 is gone, so the table is
    // rebuilt rather than migrated.
    SQLiteDatabase upgraded = new Supplier(part(2, ImmutableList.of(ID, NAME))).getDatabase();
    assertEquals(0, count(upgraded));
    Cursor cursor = upgraded.query("things", null, null, null, null, null, null);
    try {
      // getColumnIndex returns -1 for an unknown column, so a value of 0 or more means the new
      // column exists.
      assertTrue(cursor.getColumnIndex(NAME.getName()) >= 0);
    } finally {
      cursor.close();
    }
  }

  @Test
  public void anotherUsersDatabaseIsEmptiedOnOpen() {
    SQLiteDatabase first = new Supplier(part(1, ImmutableList.of(ID))).getDatabase();
    insert(first, "a");
    first.close();

    // A one-element array lets the anonymous checker count its clearUid calls while the test reads
    // the count.
    final int[] clearedUids = new int[1];
    // Reports the database as foreign until clearUid has run once, and as owned after that.
    // Opening therefore sees another user's file, empties it and stamps it once.
    DbUserChecker otherUser = new DbUserChecker() {
      @Override
      public boolean isOwnedByCurrentUser(SQLiteDatabase db) {
        return clearedUids[0] > 0;
      }

      @Override
      public void clearUid(SQLiteDatabase db) {
        clearedUids[0]++;
      }
    };
    AdvancedAbstractDatabaseSupplier supplier = new AdvancedAbstractDatabaseSupplier(
        (Context) RuntimeEnvironment.getApplication(),
        DbThreadChecker_AllowAnyThreadMethodAutoProvider.getInstance(), otherUser,
        ImmutableList.of(part(1, ImmutableList.of(ID))), "things_db") {};
    assertEquals(0, count(supplier.getDatabase()));
    // clearUid ran exactly once during the open.
    assertEquals(1, clearedUids[0]);
  }

  @Test
  public void aDatabaseThatReachedItsMaximumSizeIsEmptiedOnOpen() {
    SQLiteDatabase first = new Supplier(part(1, ImmutableList.of(ID))).getDatabase();
    insert(first, "a");
    first.close();
    // The file's length is read after close, with one row stored. It becomes the maximum size
    // below, so the file is already at its limit when reopened.
    final long fullSize = new File(first.getPath()).length();

    // Always reports the database as owned, so only the size limit can cause the clearing in this
    // test.
    DbUserChecker sameUser = new DbUserChecker() {
      @Override
      public boolean isOwnedByCurrentUser(SQLiteDatabase db) {
        return true;
      }

      @Override
      public void clearUid(SQLiteDatabase db) {
      }
    };
    AdvancedAbstractDatabaseSupplier supplier = new AdvancedAbstractDatabaseSupplier(
        (Context) RuntimeEnvironment.getApplication(),
        DbThreadChecker_AllowAnyThreadMethodAutoProvider.getInstance(), sameUser,
        ImmutableList.of(part(1, ImmutableList.of(ID))), "things_db") {
      @Override
      public long getMaxDatabaseSize() {
        return fullSize;
      }
    };
    assertEquals(0, count(supplier.getDatabase()));
  }
}
