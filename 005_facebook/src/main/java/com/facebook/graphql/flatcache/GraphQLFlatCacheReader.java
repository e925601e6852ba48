package com.facebook.graphql.flatcache;

import android.database.Cursor;

/**
 * Reads columns in exactly the order GraphQLFlatCacheWriter bound them. Every read advances index
 * by one column, whether the value is null or not.
 */
public class GraphQLFlatCacheReader {

  private final BlobStorage blobStorage;
  private Cursor cursor;
  private int index;

  public GraphQLFlatCacheReader(BlobStorage blobStorage) {
    this.blobStorage = blobStorage;
  }

  public void setCursor(Cursor cursor) {
    this.cursor = cursor;
    // Model columns follow the four leading row columns.
    index = 4;
  }

  public String readString() {
    String value = null;
    if (!cursor.isNull(index)) {
      value = cursor.getString(index);
    }
    index++;
    return value;
  }

  public <T> T readObject(Class<T> cls) {
    T object = null;
    if (!cursor.isNull(index)) {
      byte[] blob = cursor.getBlob(index);
      object = blobStorage.deserialize(cls, blob);
    }
    index++;
    return object;
  }

  /**
   * Unlike readString and readObject, there is no null check here.
   */
  public long readLong() {
    return cursor.getLong(index++);
  }

  public double readDouble() {
    return cursor.getDouble(index++);
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  /**
   * Does not reset index; call setCursor or setIndex before reading the next row.
   */
  public boolean moveToNext() {
    return cursor.moveToNext();
  }

  /*
   * Mirrors GraphQLFlatCacheWriter.bindModel: a null marker column means no model was stored,
   * so the given number of columns is skipped and false is returned.
   */
  public boolean skipIfNull(int size) {
    boolean exists;
    if (cursor.isNull(index)) {
      index += size;
      exists = false;
    } else {
      index++;
      exists = true;
    }
    return exists;
  }
}
