/*
 * Background task that records that a pre-filled tag for one user id was removed from a photo. It
 * does this by inserting a single row into the removed pre-filled tags table.
 */
package com.facebook.photos.tagging.local;

import android.content.ContentValues;
import android.content.Context;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.common.time.MonotonicClock;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.ipc.photos.PhotosContract.RemovedPreFilledTagsTableProp.Columns;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.TaggableLocalMediaUtil;

class RemovedPrefilledTagsDataStore$AddRemovedTag extends FbAsyncTask<Void, Void, Void> {
    private Context context;
    private final MonotonicClock monotonicClock;
    private PhotoItem photoItem;
    private final PhotosContract photosContract;
    private long uid;

    public RemovedPrefilledTagsDataStore$AddRemovedTag(Context context, PhotosContract photosContract, MonotonicClock monotonicClock, PhotoItem photoItem, long uid) {
        this.context = context;
        this.photosContract = photosContract;
        this.monotonicClock = monotonicClock;
        this.photoItem = photoItem;
        this.uid = uid;
    }

    @Override
    protected Void runInBackground(Void... params) {
        ContentValues values = new ContentValues();
        // The photo's media id is the key that QueryRemovedTags later compares rows against.
        String filterId = TaggableLocalMediaUtil.getMediaId((MediaItem) this.photoItem);
        values.put(Columns.PHOTO_ID.getColumnName(), filterId);
        values.put(Columns.UID.getColumnName(), Long.valueOf(this.uid));
        // The timestamp comes from the injected monotonic clock at the moment of the insert.
        values.put(Columns.TIMESTAMP.getColumnName(), Long.valueOf(this.monotonicClock.now()));
        // The row is always inserted, and nothing here checks for an existing row with the same
        // photo and uid.
        this.context.getContentResolver().insert(this.photosContract.removedPreFilledTagsUri, values);
        return null;
    }
}
