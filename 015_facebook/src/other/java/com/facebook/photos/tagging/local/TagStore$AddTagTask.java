/*
 * Inserts one tag as a row in the local photo tags table, on a background thread when executed.
 * The row is keyed by the photo's file path joined with its size. Its rectangle is rounded through
 * TagStore.roundCoordinate, which lets the remove and update tasks later find the row by exact
 * match on key and coordinates.
 */
package com.facebook.photos.tagging.local;

import android.content.ContentValues;
import android.content.Context;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.vault.hash.VaultHashUtil;

class TagStore$AddTagTask extends FbAsyncTask<Void, Void, Void>  {
  private Context context;
  private PhotoItem photoItem;
  private Tag tag;
  private final PhotosContract contract;

  public TagStore$AddTagTask(Context context, PhotoItem photoItem, Tag tag, PhotosContract contract) {
    this.context = context;
    this.photoItem = photoItem;
    this.tag = tag;
    this.contract = contract;
  }

  @Override
  protected Void runInBackground(Void[] args)
  {
    // Other tasks must rebuild this key from the same path and size to reach the row, so changing
    // either input leaves existing rows unreachable.
    String key = VaultHashUtil.joinKeyAndSize(this.photoItem.getFilePath(), this.photoItem.getFileSize());

    ContentValues localContentValues = new ContentValues();
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.UID.getName(), Long.valueOf(this.tag.getUid()));
    // The same six-decimal rounding is used on every write and match, so stored values compare
    // equal to later selection arguments; for example, 0.5f becomes 500000 after scaling and
    // rounding, and divides back to 0.5.
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.LEFT.getName(), Double.valueOf(TagStore.roundCoordinate(this.tag.getTarget().getRect().left)));
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.TOP.getName(), Double.valueOf(TagStore.roundCoordinate(this.tag.getTarget().getRect().top)));
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.RIGHT.getName(), Double.valueOf(TagStore.roundCoordinate(this.tag.getTarget().getRect().right)));
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.BOTTOM.getName(), Double.valueOf(TagStore.roundCoordinate(this.tag.getTarget().getRect().bottom)));
    // The enum ordinal is stored, and the loader turns it back with values()[ordinal], so
    // reordering the enum changes what old rows mean.
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.TYPE.getName(), Integer.valueOf(this.tag.getType().ordinal()));
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.IS_MANUALLY_CONFIRMED.getName(), Integer.valueOf(this.tag.isManuallyConfirmed() ? 1 : 0));
    // The tag id is always stored as 0.
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.TAG_ID.getName(), Integer.valueOf(0));
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.IMAGE_URL.getName(), this.tag.getProfile().getImageUrl());
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.NAME.getName(), this.tag.getProfile().getName());
    localContentValues.put(PhotosContract.LocalPhotoTagsTable.Columns.HASH.getName(), key);

    this.context.getContentResolver().insert(this.contract.localPhotoTagsUri, localContentValues);

    return null;
  }
}
