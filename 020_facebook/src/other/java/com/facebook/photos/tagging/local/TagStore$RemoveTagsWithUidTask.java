/*
 * Background task that removes every tag of one user id from a photo, both in the PhotoItem object
 * and in the local photo tags table.
 */
package com.facebook.photos.tagging.local;

import android.content.Context;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.ipc.photos.PhotosContract.LocalPhotoTagsTable.Columns;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.TaggableLocalMediaUtil;

class TagStore$RemoveTagsWithUidTask extends FbAsyncTask<Void, Void, Void> {
    private Context context;
    private PhotoItem photoItem;
    private final PhotosContract photosContract;
    private long uid;

    public TagStore$RemoveTagsWithUidTask(Context context, PhotoItem photoItem, long uid, PhotosContract photosContract) {
        this.context = context;
        this.photoItem = photoItem;
        this.uid = uid;
        this.photosContract = photosContract;
    }

    @Override
    protected Void runInBackground(Void... params) {
        // The in-memory removal happens on the background thread before the delete, so the item is
        // changed even if the delete then fails.
        this.photoItem.removeTagsWithUid(this.uid);
        String selection = StringLocaleUtil.format("%s = ? AND %s = ?", Columns.PHOTO_ID.getColumnName(), Columns.UID.getColumnName());
        String photoId = TaggableLocalMediaUtil.getMediaId((MediaItem) this.photoItem);
        // The uid is passed as its decimal string, and all rows for this photo and uid are
        // deleted, whatever their rectangle.
        this.context.getContentResolver().delete(this.photosContract.localPhotoTagsUri, selection, new String[]{photoId, Long.toString(this.uid)});
        return null;
    }
}
