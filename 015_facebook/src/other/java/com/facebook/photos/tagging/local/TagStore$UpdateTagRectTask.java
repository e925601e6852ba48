/*
 * Moves a stored tag to a new rectangle by updating the four coordinate columns of rows that match
 * the photo key and the old rectangle. Both rectangles are rounded with TagStore.roundCoordinate,
 * so the old one must equal what was last written for the row to be found.
 */
package com.facebook.photos.tagging.local;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.RectF;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.vault.hash.VaultHashUtil;

class TagStore$UpdateTagRectTask extends FbAsyncTask<Void, Void, Void> {
  private Context context;
  private PhotoItem photoItem;
  private RectF newTagRect;
  /**
   * Must be the rectangle last stored for the tag; it is only used to select rows.
   */
  private RectF oldTagRect;
  private final PhotosContract contract;

  /**
   * The new rectangle comes before the old one; swapping them would search for the new position
   * and write the old one.
   */
  public TagStore$UpdateTagRectTask(Context context, PhotoItem photoItem, RectF nuTagRect, RectF oldTagRect, PhotosContract contract) {
    this.context = context;
    this.photoItem = photoItem;
    this.newTagRect = nuTagRect;
    this.oldTagRect = oldTagRect;
    this.contract = contract;
  }

  @Override
  protected Void runInBackground(Void[] args)
  {
    String key = VaultHashUtil.joinKeyAndSize(this.photoItem.getFilePath(), this.photoItem.getFileSize());
    ContentValues localContentValues = new ContentValues();
    // Only the coordinates change; uid, type, name and the other columns keep their stored values.
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.LEFT.getName(), Double.valueOf(TagStore.roundCoordinate(this.newTagRect.left)));
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.TOP.getName(), Double.valueOf(TagStore.roundCoordinate(this.newTagRect.top)));
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.RIGHT.getName(), Double.valueOf(TagStore.roundCoordinate(this.newTagRect.right)));
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.BOTTOM.getName(), Double.valueOf(TagStore.roundCoordinate(this.newTagRect.bottom)));

    String str = StringLocaleUtil.format("%s = ? AND %s = ? AND %s = ? AND %s = ? AND %s = ?", new Object[] { PhotosContract.LocalPhotoTagsTable.Columns.HASH.getName(), PhotosContract.LocalPhotoTagsTable.Columns.LEFT.getName(), PhotosContract.LocalPhotoTagsTable.Columns.TOP.getName(), PhotosContract.LocalPhotoTagsTable.Columns.RIGHT.getName(), PhotosContract.LocalPhotoTagsTable.Columns.BOTTOM.getName() });
    String[] arrayOfString = { key, Double.toString(TagStore.roundCoordinate(this.oldTagRect.left)), Double.toString(TagStore.roundCoordinate(this.oldTagRect.top)), Double.toString(TagStore.roundCoordinate(this.oldTagRect.right)), Double.toString(TagStore.roundCoordinate(this.oldTagRect.bottom)) };
    // Every row on this photo with the old rounded rectangle is moved, whatever its uid; if none
    // match, nothing is updated and no row is added.
    this.context.getContentResolver().update(contract.localPhotoTagsUri, localContentValues, str, arrayOfString);

    return null;
  }
}
