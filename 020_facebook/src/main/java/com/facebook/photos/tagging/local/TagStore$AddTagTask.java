/*
 * Background task that stores one tag of a photo as a new row in the local photo tags table. It
 * copies the tag's user id, target rectangle, type, confirmed state and name, plus the photo's
 * media id, into the row. Each rectangle edge is rounded to six decimal places by TagStore. The
 * remove and update tasks find rows by comparing those stored edges, so they depend on the same
 * rounding.
 */
package com.facebook.photos.tagging.local;

import android.content.ContentValues;
import android.content.Context;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.common.time.Clock;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.ipc.photos.PhotosContract.LocalPhotoTagsTable.Columns;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggableLocalMediaUtil;

class TagStore$AddTagTask extends FbAsyncTask<Void, Void, Void> {
    private Context context;
    private PhotoItem photoItem;
    private final Clock clock;
    private final PhotosContract photosContract;
    private Tag tag;

    public TagStore$AddTagTask(Context context, PhotoItem photoItem, Tag tag, PhotosContract photosContract, Clock clock) {
        this.context = context;
        this.photoItem = photoItem;
        this.tag = tag;
        this.photosContract = photosContract;
        this.clock = clock;
    }

    @Override
    protected Void runInBackground(Void... params) {
        String photoId = TaggableLocalMediaUtil.getMediaId((MediaItem) this.photoItem);
        ContentValues contentValues = new ContentValues();
        contentValues.put(Columns.UID.getColumnName(), Long.valueOf(this.tag.getUserId()));
        // Example: a left edge of about 0.3333333f becomes 0.333333, since 333333.3 rounds to
        // 333333, which is then divided by one million.
        contentValues.put(Columns.LEFT.getColumnName(), Double.valueOf(TagStore.access$000(this.tag.getTarget().getRect().left)));
        contentValues.put(Columns.TOP.getColumnName(), Double.valueOf(TagStore.access$000(this.tag.getTarget().getRect().top)));
        contentValues.put(Columns.RIGHT.getColumnName(), Double.valueOf(TagStore.access$000(this.tag.getTarget().getRect().right)));
        contentValues.put(Columns.BOTTOM.getColumnName(), Double.valueOf(TagStore.access$000(this.tag.getTarget().getRect().bottom)));
        // The tag type is stored by its enum ordinal, so reordering that enum's constants would
        // change what stored rows mean.
        contentValues.put(Columns.TAG_TYPE.getColumnName(), Integer.valueOf(this.tag.getType().ordinal()));
        // 1 for an auto tag (one the user has not confirmed), 0 otherwise.
        contentValues.put(Columns.IS_AUTO_TAG.getColumnName(), Integer.valueOf(!this.tag.isConfirmed() ? 1 : 0));
        // The timestamp comes from the injected Clock, which TagStore takes from
        // SystemClockMethodAutoProvider.
        contentValues.put(Columns.TIMESTAMP.getColumnName(), Long.valueOf(this.clock.now()));
        contentValues.put(Columns.FIRST_NAME.getColumnName(), this.tag.getName().getFirstName());
        contentValues.put(Columns.DISPLAY_NAME.getColumnName(), this.tag.getName().getDisplayName());
        contentValues.put(Columns.PHOTO_ID.getColumnName(), photoId);
        // This is a plain insert, and nothing checks for an existing row with the same photo and
        // rectangle.
        this.context.getContentResolver().insert(this.photosContract.localPhotoTagsUri, contentValues);
        return null;
    }
}
