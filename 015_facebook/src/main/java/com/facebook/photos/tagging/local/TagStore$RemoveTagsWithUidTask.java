/*
 * Removes every tag for one user id from a photo, first from the in-memory PhotoItem and then from
 * the local photo tags table, with both steps running on a background thread when the task is
 * executed.
 */
package com.facebook.photos.tagging.local;

import android.content.Context;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.vault.hash.VaultHashUtil;

class TagStore$RemoveTagsWithUidTask extends FbAsyncTask<Void, Void, Void> {
  private Context context;
  private PhotoItem photoItem;
  private long uid;
  private final PhotosContract contract;

  public TagStore$RemoveTagsWithUidTask(Context context, PhotoItem photoItem, long uid, PhotosContract contract) {
    this.context = context;
    this.photoItem = photoItem;
    this.uid = uid;
    this.contract = contract;
  }

  @Override
  protected Void runInBackground(Void[] args)
  {
    this.photoItem.removeTagsWithUid(this.uid);

    // The key must be rebuilt from the photo's path and file size, because tag rows are stored
    // under that key.
    String key = VaultHashUtil.joinKeyAndSize(this.photoItem.getPath(), this.photoItem.getFileSize());
    String selection = StringLocaleUtil.format("%s = ? AND %s = ?", new Object[] { PhotosContract.LocalPhotoTagsTable.Columns.HASH.getColumnName(), PhotosContract.LocalPhotoTagsTable.Columns.UID.getColumnName() });
    // Matching on both key and uid deletes all of that user's rows for this photo, whatever their
    // rectangles.
    String[] selectionArgs = { key, Long.toString(this.uid) };

    this.context.getContentResolver().delete(contract.localPhotoTagsUri, selection, selectionArgs);

    return null;
  }
}
