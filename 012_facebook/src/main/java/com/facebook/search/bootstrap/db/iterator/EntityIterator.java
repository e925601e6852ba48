package com.facebook.search.bootstrap.db.iterator;

import android.database.Cursor;

import com.facebook.contacts.iterator.CursorIterator;
import com.facebook.search.bootstrap.db.data.BootstrapDbSchemaPart$EntitiesTable$Columns;
import com.facebook.search.bootstrap.db.model.EntityDbModel;

/**
 * Wraps a cursor containing results of reading from the entities table.
 */
public class EntityIterator extends CursorIterator {
  /**
   * Called for the row the cursor currently points at; each row becomes one EntityDbModel.
   */
  @Override
  protected final Object createFromCursor(Cursor cursor) {
    return entityFromCursor(cursor);
  }

  /**
   * Package-private so instances come from EntityIteratorFactory, which hands this cursor over.
   */
  EntityIterator(Cursor cursor) {
    super(cursor);
  }

  /**
   * Columns are looked up by name on every row, so the column order of the query does not matter.
   */
  private static EntityDbModel entityFromCursor(Cursor cursor) {
    // Flags are stored as integers and only the value 1 maps to true; 0 or any other number reads
    // as false.
    return EntityDbModel.newBuilder()
      .setFbid(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.FBID.getColumnName())))
      .setName(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.NAME.getColumnName())))
      .setType(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.TYPE.getColumnName())))
      .setPictureUri(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.PICTURE_URI.getColumnName())))
      .setPath(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.PATH.getColumnName())))
      .setCategory(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.CATEGORY.getColumnName())))
      .setIsVerified(cursor.getLong(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.IS_VERIFIED.getColumnName())) == 1)
      .setCost(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.COST.getColumnName())))
      .setSubtext(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.SUBTEXT.getColumnName())))
      .setIsConnected(cursor.getLong(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.IS_CONNECTED.getColumnName())) == 1)
      .build();
  }
}
