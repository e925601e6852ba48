/*
 * Deletes a tag's rows from the local photo tags table by matching the photo key and the tag's
 * four rounded rectangle edges, run in the background when executed.
 */
package com.facebook.photos.tagging.local;

import android.content.Context;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.vault.hash.VaultHashUtil;

class TagStore$RemoveTagTask extends FbAsyncTask<Void, Void, Void> {
  private Context context;
  private PhotoItem photoItem;
  private Tag tag;
  private final PhotosContract contract;

  public TagStore$RemoveTagTask(Context context, PhotoItem photoItem, Tag tag, PhotosContract contract) {
    this.context = context;
    this.photoItem = photoItem;
    this.tag = tag;
    this.contract = contract;
  }

  @Override
  protected Void runInBackground(Void[] args)
  {
    String key = VaultHashUtil.joinKeyAndSize(this.photoItem.getFilePath(), this.photoItem.getFileSize());
    // The uid is not part of the match, so every row on this photo with the same rounded rectangle
    // is deleted.
    String str = StringLocaleUtil.format("%s = ? AND %s = ? AND %s = ? AND %s = ? AND %s = ?", new Object[] { PhotosContract.LocalPhotoTagsTable.Columns.HASH.getName(), PhotosContract.LocalPhotoTagsTable.Columns.LEFT.getName(), PhotosContract.LocalPhotoTagsTable.Columns.TOP.getName(), PhotosContract.LocalPhotoTagsTable.Columns.RIGHT.getName(), PhotosContract.LocalPhotoTagsTable.Columns.BOTTOM.getName() });
    // The edges go through the same roundCoordinate call used on insert and are passed as text; a
    // rectangle that moved without an update matches nothing, and no row is deleted.
    String[] arrayOfString = { key, Double.toString(TagStore.roundCoordinate(this.tag.getTarget().getRect().left)), Double.toString(TagStore.roundCoordinate(this.tag.getTarget().getRect().top)), Double.toString(TagStore.roundCoordinate(this.tag.getTarget().getRect().right)), Double.toString(TagStore.roundCoordinate(this.tag.getTarget().getRect().bottom)) };

    this.context.getContentResolver().delete(contract.localPhotoTagsUri, str, arrayOfString);

    return null;
  }
}
