/*
 * Turns each row of a cursor over the entities table into an EntityDbModel. createFromCursor
 * supplies the model for the cursor's current row by delegating to entityFromCursor. The
 * constructor is package-private, so code outside this package gets iterators through
 * EntityIteratorFactory.
 */
package com.facebook.search.bootstrap.db.iterator;

import android.database.Cursor;

import com.facebook.contacts.iterator.CursorIterator;
import com.facebook.search.bootstrap.db.data.BootstrapDbSchemaPart$EntitiesTable$Columns;
import com.facebook.search.bootstrap.db.model.EntityDbModel;

/**
 * Wraps a cursor containing results of reading from the entities table.
 */
public class EntityIterator extends CursorIterator {
  @Override
  protected final Object createFromCursor(Cursor cursor) {
    return entityFromCursor(cursor);
  }

  /**
   * Takes the cursor as given; EntityIteratorFactory passes in the cursor from its fetch helper
   * unchanged.
   */
  EntityIterator(Cursor cursor) {
    super(cursor);
  }

  private static EntityDbModel entityFromCursor(Cursor cursor) {
    // Each column index is looked up by name on every row, so the column order of the query does
    // not matter. The two flags are stored as integers and only 1 maps to true: a stored 0 or 2
    // both give false.
    return EntityDbModel.builder()
      .setId(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.FBID.getName())))
      .setName(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.NAME.getName())))
      .setType(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.TYPE.getName())))
      .setPictureUri(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.PICTURE_URI.getName())))
      .setPath(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.PATH.getName())))
      .setCategory(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.CATEGORY.getName())))
      .setIsVerified(cursor.getLong(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.IS_VERIFIED.getName())) == 1)
      .setCost(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.COST.getName())))
      .setSubtext(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.SUBTEXT.getName())))
      .setIsConnected(cursor.getLong(cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.IS_CONNECTED.getName())) == 1)
      .build();
  }
}
