/*
 * Queries the experiments table for one user hash, turns each row into a QuickExperimentInfo, and
 * folds rows with the same experiment name into one, letting an override row win over a server row
 * whatever order the cursor yields them. Custom content and meta info are parsed from their JSON
 * columns by the injected serializers. The result lists names in the order their first row was
 * read.
 */
package com.facebook.abtest.qe.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.abtest.qe.db.QuickExperimentContract.ExperimentsTable.Columns;
import com.facebook.abtest.qe.protocol.sync.full.SyncQuickExperimentMetaInfoResultHelper;
import com.google.common.collect.ImmutableList;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads the experiments stored for a user (by the hash of the user's id, as
 * {@link WriteExperimentsHandler} stores them). Where a user's own choice (an override) and the
 * server's assignment are both stored for an experiment, the override is read.
 */
public class ReadExperimentsHandler {

  private final QuickExperimentDbSupplier databaseSupplier;
  private final SyncQuickExperimentMetaInfoResultHelper metaInfoResultHelper;
  private final CustomContentSerialization contentSerialization;

  @Inject
  public ReadExperimentsHandler(
      QuickExperimentDbSupplier databaseSupplier,
      SyncQuickExperimentMetaInfoResultHelper metaInfoResultHelper,
      CustomContentSerialization contentSerialization) {
    this.databaseSupplier = databaseSupplier;
    this.metaInfoResultHelper = metaInfoResultHelper;
    this.contentSerialization = contentSerialization;
  }

  /**
   * @param userIdHash the user's hash, or null for the experiments stored without a user
   */
  public ImmutableList<QuickExperimentInfo> readExperiments(@Nullable String userIdHash) {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    // A null hash needs IS NULL, because = compared with NULL matches no row in SQL.
    Cursor cursor = userIdHash == null
        ? db.query(QuickExperimentContract.ExperimentsTable.TABLE_NAME, null,
            Columns.USER_ID_HASH.getName() + " IS NULL", null, null, null, null)
        : db.query(QuickExperimentContract.ExperimentsTable.TABLE_NAME, null,
            Columns.USER_ID_HASH.getName() + "=?", new String[] {userIdHash}, null, null, null);
    // Insertion-ordered, so names come out in first-seen order; replacing a value keeps its
    // position.
    Map<String, QuickExperimentInfo> byName = new LinkedHashMap<String, QuickExperimentInfo>();
    try {
      while (cursor.moveToNext()) {
        QuickExperimentInfo info = readRow(cursor);
        boolean override = DataSource.OVERRIDE.dbName.equals(string(cursor, Columns.DATA_SOURCE));
        // Server row first, then override: the override replaces it. Override first, then server:
        // the server row is skipped. A name with only a server row keeps it.
        if (override || !byName.containsKey(info.getName())) {
          byName.put(info.getName(), info);
        }
      }
    } finally {
      // Closed even when a row fails to parse, e.g. when getColumnIndexOrThrow throws for a
      // missing column.
      cursor.close();
    }
    return ImmutableList.copyOf(byName.values());
  }

  private QuickExperimentInfo readRow(Cursor cursor) {
    // Integer flags read as true for any nonzero value; a null custom content becomes an empty
    // map, while a null meta info stays null.
    return new QuickExperimentInfo(
        string(cursor, Columns.NAME),
        string(cursor, Columns.GROUP_NAME),
        string(cursor, Columns.HASH),
        cursor.getInt(cursor.getColumnIndexOrThrow(Columns.IS_IN_EXPERIMENT.getName())) != 0,
        cursor.getInt(cursor.getColumnIndexOrThrow(Columns.IS_LOCKED.getName())) != 0,
        string(cursor, Columns.TAG),
        cursor.getLong(cursor.getColumnIndexOrThrow(Columns.FETCH_TIME.getName())),
        contentSerialization.deserialize(string(cursor, Columns.CUSTOM_CONTENT)),
        metaInfoResultHelper.deserialize(string(cursor, Columns.META_INFO)));
  }

  @Nullable
  private static String string(Cursor cursor, Columns column) {
    int index = cursor.getColumnIndexOrThrow(column.getName());
    // SQL NULL comes back as Java null rather than whatever getString gives for it.
    return cursor.isNull(index) ? null : cursor.getString(index);
  }
}
