/*
 * Background task that deletes a tag from the local photo tags table, matching rows by the photo's
 * media id and all four rectangle edges.
 */
package com.facebook.photos.tagging.local;

import android.content.Context;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.ipc.photos.PhotosContract.LocalPhotoTagsTable.Columns;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggableLocalMediaUtil;

class TagStore$RemoveTagTask extends FbAsyncTask<Void, Void, Void> {
    private Context context;
    private PhotoItem photoItem;
    private final PhotosContract photosContract;
    private Tag tag;

    public TagStore$RemoveTagTask(Context context, PhotoItem photoItem, Tag tag, PhotosContract photosContract) {
        this.context = context;
        this.photoItem = photoItem;
        this.tag = tag;
        this.photosContract = photosContract;
    }

    @Override
    protected Void runInBackground(Void... params) {
        // The five placeholders are filled with column names in the order photo id, left, top,
        // right, bottom, and the argument array below must keep that same order.
        String selectionFormat = "%s = ? AND %s = ? AND %s = ? AND %s = ? AND %s = ?";
        Object[] columnNames = new Object[]{Columns.PHOTO_ID.getColumnName(), Columns.LEFT.getColumnName(), Columns.TOP.getColumnName(), Columns.RIGHT.getColumnName(), Columns.BOTTOM.getColumnName()};
        String selection = StringLocaleUtil.format(selectionFormat, columnNames);
        String photoId = TaggableLocalMediaUtil.getMediaId((MediaItem) this.photoItem);
        // The edges are rounded with the same helper as on insert and turned into strings, so they
        // match stored values only when the tag's rectangle equals the one last written.
        String[] selectionArgs = new String[]{photoId, Double.toString(TagStore.access$000(this.tag.getTarget().getRect().left)), Double.toString(TagStore.access$000(this.tag.getTarget().getRect().top)), Double.toString(TagStore.access$000(this.tag.getTarget().getRect().right)), Double.toString(TagStore.access$000(this.tag.getTarget().getRect().bottom))};
        // Every row matching the photo and rectangle is deleted, with no check on user id, so two
        // tags with identical rectangles on one photo are both removed.
        this.context.getContentResolver().delete(this.photosContract.localPhotoTagsUri, selection, selectionArgs);
        return null;
    }
}
