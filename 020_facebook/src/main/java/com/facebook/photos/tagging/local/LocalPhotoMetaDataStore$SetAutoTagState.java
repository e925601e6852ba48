/*
 * Records, off the calling thread, whether one photo has been processed for auto tagging, as a row
 * in the local photo metadata table keyed by the photo's media id. runInBackground first asks
 * hasMatchingRow whether a row for that id exists. It then writes the same set of values, either
 * as an update of that row or as a new insert: the id, the flag as 1 or 0, and the current clock
 * time.
 */
package com.facebook.photos.tagging.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.common.time.MonotonicClock;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.ipc.photos.PhotosContract.LocalPhotoMetaDataTableProp.Columns;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.TaggableLocalMediaUtil;

class LocalPhotoMetaDataStore$SetAutoTagState extends FbAsyncTask<Void, Void, Void> {
    private boolean autoTagged;
    private Context context;
    private final MonotonicClock monotonicClock;
    private PhotoItem photoItem;
    private final PhotosContract photosContract;

    public LocalPhotoMetaDataStore$SetAutoTagState(Context context, PhotosContract photosContract, MonotonicClock monotonicClock, PhotoItem photoItem, boolean autoTagged) {
        this.context = context;
        this.photoItem = photoItem;
        this.photosContract = photosContract;
        this.monotonicClock = monotonicClock;
        this.autoTagged = autoTagged;
    }

    /**
     * Returns true only when the query gives a non-null cursor with at least one row, and the
     * cursor is closed on both paths. Only the auto-tagged column is projected, because just the
     * row count is read.
     */
    private boolean hasMatchingRow(String selection, String[] selectionArgs) {
        Cursor cursor = this.context.getContentResolver().query(this.photosContract.localPhotoMetaDataUri, new String[]{Columns.AUTO_TAGGED.getColumnName()}, selection, selectionArgs, null);
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
        cursor.close();
        return true;
    }

    @Override
    protected Void runInBackground(Void... params) {
        boolean doUpdate;
        // The media id is both the key in the where clause and the PHOTO_ID value written below.
        String photoId = TaggableLocalMediaUtil.getMediaId((MediaItem) this.photoItem);
        StringBuilder whereClause = new StringBuilder();
        whereClause.append(Columns.PHOTO_ID.getColumnName());
        whereClause.append(" = ");
        whereClause.append("?");
        String[] whereArgs = new String[]{photoId};
        // Choosing update over insert when a row exists keeps a second call for the same photo
        // from adding another row through this task.
        if (hasMatchingRow(whereClause.toString(), whereArgs)) {
            doUpdate = true;
        } else {
            doUpdate = false;
        }
        ContentValues values = new ContentValues();
        values.put(Columns.PHOTO_ID.getColumnName(), photoId);
        // The boolean is stored as an integer, 1 for true and 0 for false.
        values.put(Columns.AUTO_TAGGED.getColumnName(), Integer.valueOf(this.autoTagged ? 1 : 0));
        // The timestamp is read from the injected MonotonicClock at write time.
        values.put(Columns.TIMESTAMP.getColumnName(), Long.valueOf(this.monotonicClock.now()));
        // The update reuses the where clause and argument array from the existence check, so it
        // targets the same rows that check found.
        if (doUpdate) {
            this.context.getContentResolver().update(this.photosContract.localPhotoMetaDataUri, values, whereClause.toString(), whereArgs);
        } else {
            this.context.getContentResolver().insert(this.photosContract.localPhotoMetaDataUri, values);
        }
        return null;
    }
}
