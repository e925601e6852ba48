/*
 * Holds the content authority and three table URIs for local photo data, all built once from the
 * app's package name, along with a column enum for each table. getInstance lazily creates one
 * shared instance from an injector's application context, using double-checked locking on a
 * volatile field. Each column enum maps its constants to SQL column names, which toString also
 * returns, so the constants can be concatenated straight into query strings.
 */
package com.facebook.ipc.photos;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/**
 * The content URIs and columns of the app's local photo tables: tags placed on local photos,
 * per-photo metadata, and pre-filled tags the user removed.
 */
public class PhotosContract {

  /**
   * Volatile so that a thread which sees the field as non-null also sees the fully built fields
   * under the double-checked locking in getInstance.
   */
  private static volatile PhotosContract instance;

  public final String authority;
  public final Uri localPhotoTagsUri;
  public final Uri localPhotoMetaDataUri;
  public final Uri removedPreFilledTagsUri;

  public PhotosContract(Context context) {
    this.authority = context.getPackageName() + ".photos";
    Uri base = Uri.parse("content://" + authority);
    this.localPhotoTagsUri = Uri.withAppendedPath(base, LocalPhotoTagsTable.TABLE_NAME);
    this.localPhotoMetaDataUri = Uri.withAppendedPath(base, LocalPhotoMetaDataTableProp.TABLE_NAME);
    this.removedPreFilledTagsUri = Uri.withAppendedPath(base, RemovedPreFilledTagsTableProp.TABLE_NAME);
  }

  /**
   * The app-wide instance; with a null injector, the one made earlier (or null if none yet).
   */
  @Nullable
  public static PhotosContract getInstance(@Nullable InjectorLike injector) {
    // A null injector skips creation, so the call returns whatever instance already exists, which
    // may be null.
    if (instance == null && injector != null) {
      synchronized (PhotosContract.class) {
        // Checked again under the lock because another thread may have created the instance
        // between the first check and entering this block.
        if (instance == null) {
          Context context = injector.getInstance(Context.class).getApplicationContext();
          instance = new PhotosContract(context);
        }
      }
    }
    return instance;
  }

  public static class LocalPhotoTagsTable {

    public static final String TABLE_NAME = "local_photo_tags";

    public enum Columns {
      PHOTO_ID("photo_id"),
      HASH("hash"),
      UID("uid"),
      TAG_ID("tag_id"),
      LEFT("left"),
      TOP("top"),
      RIGHT("right"),
      BOTTOM("bottom"),
      TYPE("type"),
      TAG_TYPE("tag_type"),
      NAME("name"),
      DISPLAY_NAME("display_name"),
      FIRST_NAME("first_name"),
      IMAGE_URL("image_url"),
      IS_AUTO_TAG("is_auto_tag"),
      IS_MANUALLY_CONFIRMED("is_manually_confirmed"),
      TIMESTAMP("timestamp");

      private final String columnName;

      Columns(String columnName) {
        this.columnName = columnName;
      }

      public String getColumnName() {
        return columnName;
      }

      /**
       * Throws IllegalArgumentException when the cursor lacks the column, instead of returning -1.
       */
      public int getColumnIndex(Cursor cursor) {
        return cursor.getColumnIndexOrThrow(columnName);
      }

      /**
       * Returns the column name rather than the constant's name, so LEFT concatenates as left.
       */
      @Override
      public String toString() {
        return columnName;
      }
    }
  }

  public static class LocalPhotoMetaDataTableProp {

    public static final String TABLE_NAME = "local_photo_metadata";

    public enum Columns {
      PHOTO_ID("photo_id"),
      HASH("hash"),
      AUTO_TAGGED("auto_tagged"),
      FLAGGED("flagged"),
      TIMESTAMP("timestamp");

      private final String columnName;

      Columns(String columnName) {
        this.columnName = columnName;
      }

      public String getColumnName() {
        return columnName;
      }

      public int getColumnIndex(Cursor cursor) {
        return cursor.getColumnIndexOrThrow(columnName);
      }

      @Override
      public String toString() {
        return columnName;
      }
    }
  }

  public static class RemovedPreFilledTagsTableProp {

    public static final String TABLE_NAME = "removed_prefilled_tags";

    public enum Columns {
      PHOTO_ID("photo_id"),
      UID("uid"),
      TIMESTAMP("timestamp");

      private final String columnName;

      Columns(String columnName) {
        this.columnName = columnName;
      }

      public String getColumnName() {
        return columnName;
      }

      public int getColumnIndex(Cursor cursor) {
        return cursor.getColumnIndexOrThrow(columnName);
      }

      @Override
      public String toString() {
        return columnName;
      }
    }
  }
}
