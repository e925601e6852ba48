/*
 * Background task that moves a stored tag to a new rectangle on a photo. It finds rows by the
 * photo's media id and the old rectangle's rounded edges. It then overwrites only the four edge
 * columns with the new rectangle's rounded edges, leaving user id, name, type and timestamp as
 * they were.
 */
package com.facebook.photos.tagging.local;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.RectF;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.ipc.photos.PhotosContract.LocalPhotoTagsTable.Columns;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.TaggableLocalMediaUtil;

class TagStore$UpdateTagRectTask extends FbAsyncTask<Void, Void, Void> {
    private Context context;
    private RectF newRect;
    private RectF oldRect;
    private PhotoItem photoItem;
    private final PhotosContract photosContract;

    public TagStore$UpdateTagRectTask(Context context, PhotoItem photoItem, RectF newRect, RectF oldRect, PhotosContract photosContract) {
        this.context = context;
        this.photoItem = photoItem;
        this.newRect = newRect;
        this.oldRect = oldRect;
        this.photosContract = photosContract;
    }

    @Override
    protected Void runInBackground(Void... params) {
        String photoId = TaggableLocalMediaUtil.getMediaId((MediaItem) this.photoItem);
        ContentValues contentValues = new ContentValues();
        // The new edges use the same six-place rounding as AddTagTask, so later lookups by
        // rectangle still match.
        contentValues.put(Columns.LEFT.getColumnName(), Double.valueOf(TagStore.access$000(this.newRect.left)));
        contentValues.put(Columns.TOP.getColumnName(), Double.valueOf(TagStore.access$000(this.newRect.top)));
        contentValues.put(Columns.RIGHT.getColumnName(), Double.valueOf(TagStore.access$000(this.newRect.right)));
        contentValues.put(Columns.BOTTOM.getColumnName(), Double.valueOf(TagStore.access$000(this.newRect.bottom)));
        // The column order here must match the order of whereArgs below: photo id, left, top,
        // right, bottom.
        String where = StringLocaleUtil.format("%s = ? AND %s = ? AND %s = ? AND %s = ? AND %s = ?", Columns.PHOTO_ID.getColumnName(), Columns.LEFT.getColumnName(), Columns.TOP.getColumnName(), Columns.RIGHT.getColumnName(), Columns.BOTTOM.getColumnName());
        // oldRect must equal the rectangle as last stored once rounded, or no row matches and the
        // update changes nothing.
        String[] whereArgs = new String[]{photoId, Double.toString(TagStore.access$000(this.oldRect.left)), Double.toString(TagStore.access$000(this.oldRect.top)), Double.toString(TagStore.access$000(this.oldRect.right)), Double.toString(TagStore.access$000(this.oldRect.bottom))};
        // Every row with this photo and old rectangle is moved, whatever its user id.
        this.context.getContentResolver().update(this.photosContract.localPhotoTagsUri, contentValues, where, whereArgs);
        return null;
    }
}
