/*
 * Maps each row of an entities cursor to an EntityDbModel for CursorIterator, which calls
 * fromCursor once per row. Columns are read by name from the entities table, and integer flag
 * columns become booleans.
 */
package com.facebook.search.bootstrap.db.iterator;

import android.database.Cursor;

import com.facebook.contacts.iterator.CursorIterator;
import com.facebook.search.bootstrap.db.data.BootstrapDbSchemaPart;
import com.facebook.search.bootstrap.db.model.EntityDbModel;

public class EntityIterator extends CursorIterator<EntityDbModel> {

  /**
   * Package-private; instances come from EntityIteratorFactory.queryEntities.
   */
  EntityIterator(final Cursor cursor) {
    super(cursor);
  }

  @Override
  protected EntityDbModel fromCursor(final Cursor cursor) {
    return entityFromCursor(cursor);
  }

  /**
   * Column indexes are looked up by name again for every row. indexed and sponsored are true only
   * when the stored value is exactly 1, so 0 or 2 both read as false. Type name, picture, path,
   * subtext, verified, connected and alternate name are never set, so they stay null or false;
   * getFriendshipStatus on these models therefore returns null.
   */
  protected EntityDbModel entityFromCursor(final Cursor cursor) {
    return EntityDbModel.builder()
        .setId(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart.EntitiesTable.Columns.ID.getName())))
        .setName(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart.EntitiesTable.Columns.NAME.getName())))
        .setCategory(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart.EntitiesTable.Columns.CATEGORY.getName())))
        .setDescription(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart.EntitiesTable.Columns.DESCRIPTION.getName())))
        .setThumbnail(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart.EntitiesTable.Columns.THUMBNAIL.getName())))
        .setIcon(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart.EntitiesTable.Columns.ICON.getName())))
        .setIndexed(cursor.getLong(cursor.getColumnIndex(BootstrapDbSchemaPart.EntitiesTable.Columns.INDEXED.getName())) == 1)
        .setCost(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart.EntitiesTable.Columns.COST.getName())))
        .setLink(cursor.getString(cursor.getColumnIndex(BootstrapDbSchemaPart.EntitiesTable.Columns.LINK.getName())))
        .setSponsored(cursor.getLong(cursor.getColumnIndex(BootstrapDbSchemaPart.EntitiesTable.Columns.SPONSORED.getName())) == 1)
        .build();
  }
}
