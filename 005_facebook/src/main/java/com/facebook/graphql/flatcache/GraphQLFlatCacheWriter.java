/*
 * Fills an SQLite statement column by column for one cached row. The row holds a key, a last
 * access time, a field name and a data blob, followed by the model's own columns. index holds the
 * next 1-based parameter, so calls must come in column order.
 */
package com.facebook.graphql.flatcache;

import android.database.sqlite.SQLiteStatement;

public class GraphQLFlatCacheWriter {

  private final SQLiteStatement statement;
  private final BlobStorage blobStorage;
  private String key;
  private int index;

  public GraphQLFlatCacheWriter(SQLiteStatement statement, BlobStorage blobStorage) {
    this.statement = statement;
    this.blobStorage = blobStorage;
  }

  public void bindRow(String key, long lastAccessTime, String fieldName, byte []data) {
    statement.clearBindings();
    // Statement bindings are 1-based.
    index = 1;
    this.key = key;
    bindString(key);
    bindLong(lastAccessTime);
    bindString(fieldName);
    bindBlob(data);
  }

  /**
   * A null leaves this parameter unbound, which SQLite reads as NULL because bindRow cleared every
   * binding.
   */
  public void bindString(String value) {
    if (value != null) {
      statement.bindString(index, value);
    }
    index++;
  }

  public void bindBlob(byte [] blob) {
    if (blob != null) {
      statement.bindBlob(index, blob);
    }
    index++;
  }

  public void bindObject(Object object) {
    bindBlob(blobStorage.serialize(object));
  }

  public void bindLong(long value) {
    statement.bindLong(index++, value);
  }

  public void bindDouble(double value) {
    statement.bindDouble(index++, value);
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  /**
   * Only the key is bound again, leaving index at 2. Every later column must be rebound before the
   * next execute.
   */
  public void executeAndRebind() {
    execute();
    statement.clearBindings();
    index = 1;
    bindString(key);
  }

  public void execute() {
    statement.execute();
  }

  /*
   * If model is null, skip an amount of field to keep column nullity.
   */
  public void bindModel(GraphQLFlatModel model, int sizeIfNull) {
    // sizeIfNull counts the marker column plus the model's columns. For a three-column model, 4
    // moves index from 5 to 9 either way, matching GraphQLFlatCacheReader.skipIfNull.
    if (model == null) {
      statement.bindNull(index);
      index += sizeIfNull;
    } else {
      statement.bindLong(index++, 1L);
      model.writeToFlatCache(this);
    }
  }
}
