/*
 * Persists experiment rows into the "experiments" table of the database from
 * QuickExperimentDbSupplier and deletes them by name, by name plus data source, or all at once.
 * Saving turns each QuickExperimentInfo into one row tagged with the current user id hash and the
 * given data source, then writes it with SQLite replace, so a row that clashes with an existing
 * one on a unique constraint replaces it instead of being added beside it. Single and batch saves
 * each run inside one transaction, so a batch is stored whole or not at all. The deletes run as
 * single statements with no explicit transaction.
 */
package com.facebook.abtest.qe.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.abtest.qe.annotations.ViewerContextUserIdHash;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.abtest.qe.db.QuickExperimentContract.ExperimentsTable.Columns;
import com.facebook.abtest.qe.protocol.sync.full.SyncQuickExperimentMetaInfoResult;
import com.facebook.abtest.qe.protocol.sync.full.SyncQuickExperimentMetaInfoResultHelper;
import com.google.common.base.Preconditions;

import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Writes experiments to an underlying SqliteStorage.
 *
 */
public class WriteExperimentsHandler {

  /**
   * Matches on name alone; the "?" is bound from whereArgs, so the name is passed as a value and
   * never pasted into the SQL text.
   */
  private static final String keySelection = QuickExperimentContract.ExperimentsTable.Columns.NAME.getName() + "=?";
  /**
   * The two placeholders are bound in order, so whereArgs must hold the experiment name first and
   * the data source's dbName second.
   */
  private static final String keyAndSourceSelection = QuickExperimentContract.ExperimentsTable.Columns.NAME.getName() + "=? and "
      + QuickExperimentContract.ExperimentsTable.Columns.DATA_SOURCE.getName() + "=?";

  private final QuickExperimentDbSupplier databaseSupplier;
  private final SyncQuickExperimentMetaInfoResultHelper metaInfoResultHelper;
  private final CustomContentSerialization contentSerialization;
  /**
   * Read once per written row, so each row carries the hash current at the moment it is written,
   * not the hash at construction time.
   */
  private final Provider<String> userIdHashProvider;

  @Inject
  public WriteExperimentsHandler(
      QuickExperimentDbSupplier databaseSupplier,
      SyncQuickExperimentMetaInfoResultHelper metaInfoResultHelper,
      CustomContentSerialization contentSerialization,
      @ViewerContextUserIdHash Provider<String> userIdHashProvider) {
    this.databaseSupplier = Preconditions.checkNotNull(databaseSupplier);
    this.metaInfoResultHelper = metaInfoResultHelper;
    this.contentSerialization = contentSerialization;
    this.userIdHashProvider = userIdHashProvider;
  }

  /**
   * A null info fails the check before any transaction is opened, so nothing is written.
   */
  public void saveExperiment(QuickExperimentInfo quickExperimentInfo, DataSource dataSource) {
    Preconditions.checkNotNull(quickExperimentInfo);
    SQLiteDatabase db = databaseSupplier.getDatabase();
    db.beginTransaction();
    try {
      writeExperiment(db, quickExperimentInfo, dataSource);
      // Marking success before endTransaction is what makes it commit; if writeExperiment throws,
      // this line is skipped and the finally block rolls the write back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * A null collection does nothing, and an empty one commits an empty transaction; a null element
   * throws inside writeExperiment and rolls back every row already written in this batch.
   */
  public void saveExperiments(Collection<QuickExperimentInfo> quickExperimentInfos, DataSource dataSource) {
    if (quickExperimentInfos != null) {
      SQLiteDatabase db = databaseSupplier.getDatabase();
      db.beginTransaction();
      try {
        for (QuickExperimentInfo experimentInfo : quickExperimentInfos) {
          writeExperiment(db, experimentInfo, dataSource);
        }
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    }
  }

  /**
   * Builds one ContentValues row from the info and writes it; the caller owns the transaction
   * around it.
   */
  private void writeExperiment(SQLiteDatabase db, QuickExperimentInfo quickExperimentInfo, DataSource dataSource) {
    ContentValues values = new ContentValues();
    values.put(Columns.USER_ID_HASH.getName(), userIdHashProvider.get());
    values.put(Columns.NAME.getName(), quickExperimentInfo.getName());
    values.put(Columns.GROUP_NAME.getName(), quickExperimentInfo.getGroupName());
    values.put(Columns.HASH.getName(), quickExperimentInfo.getHash());
    // Booleans are stored as the integers 1 and 0, for example an info in the experiment and not
    // locked gives IS_IN_EXPERIMENT 1 and IS_LOCKED 0.
    values.put(Columns.IS_IN_EXPERIMENT.getName(), quickExperimentInfo.isInExperiment() ? 1 : 0);
    values.put(Columns.IS_LOCKED.getName(), quickExperimentInfo.isLocked() ? 1 : 0);
    values.put(Columns.TAG.getName(), quickExperimentInfo.getTag());
    values.put(Columns.FETCH_TIME.getName(), quickExperimentInfo.getFetchTime());

    // Custom content is kept as a single serialized string column.
    String serializedContent = contentSerialization.serialize(quickExperimentInfo.getCustomContent());
    values.put(Columns.CUSTOM_CONTENT.getName(), serializedContent);

    values.put(Columns.DATA_SOURCE.getName(), dataSource.dbName);

    SyncQuickExperimentMetaInfoResult syncQuickExperimentMetaInfoResult = quickExperimentInfo.getMetaInfo();
    // The meta info column is set only when present; since replace deletes the clashing row and
    // inserts a new one, a save without meta info leaves that column at its default rather than
    // keeping the old value.
    if (syncQuickExperimentMetaInfoResult != null) {
      values.put(Columns.META_INFO.getName(), metaInfoResultHelper.serialize(syncQuickExperimentMetaInfoResult));
    }

    db.replace("experiments",
        null,
        values);
  }

  /**
   * Removes only the named experiment's rows from the given source, leaving rows for the same name
   * from other sources.
   */
  public void deleteExperimentFromSource(String experimentName, DataSource dataSource) {
    String[] whereArgs = {experimentName, dataSource.dbName};
    SQLiteDatabase db = databaseSupplier.getDatabase();
    db.delete("experiments", keyAndSourceSelection, whereArgs);
  }

  /**
   * Matches on name only, so rows from every data source and every user id hash are removed.
   */
  public void deleteExperiment(String experimentName) {
    String[] whereArgs = {experimentName};
    SQLiteDatabase db = databaseSupplier.getDatabase();
    db.delete("experiments", keySelection, whereArgs);
  }

  /**
   * A null where clause deletes every row in the table.
   */
  public void deleteAllExperiments() {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    db.delete("experiments", null, null);
  }
}
