/*
 * Background task that reads the removed pre-filled tags table and groups the removed user ids by
 * photo, for only the photos in the given list. It reads every row and keeps those whose photo id
 * belongs to a PhotoItem in the list. Example: for items A and B, both PhotoItems, and rows (A,5),
 * (C,7), (A,9), it returns {A:[5,9], B:[]}.
 */
package com.facebook.photos.tagging.local;

import android.content.Context;
import android.database.Cursor;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.ipc.photos.PhotosContract.RemovedPreFilledTagsTableProp.Columns;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.TaggableLocalMediaUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

class RemovedPrefilledTagsDataStore$QueryRemovedTags extends FbAsyncTask<Void, Void, Map<String, List<Long>>> {
    private Context context;
    private List<MediaItem> items;
    private final PhotosContract photosContract;

    public RemovedPrefilledTagsDataStore$QueryRemovedTags(Context context, PhotosContract photosContract, List<MediaItem> items) {
        this.context = context;
        this.photosContract = photosContract;
        this.items = items;
    }

    @Override
    protected Map<String, List<Long>> runInBackground(Void... params) {
        Map<String, List<Long>> uidsByPhoto = Maps.newHashMap();
        // The whole table is read with all columns, and filtering by photo happens in memory
        // below.
        Cursor cursor = this.context.getContentResolver().query(this.photosContract.removedPreFilledTagsUri, null, null, null, null);
        try {
            // When the cursor is null or empty, the map is returned empty, without keys even for
            // the requested photos.
            if (cursor != null && cursor.getCount() > 0) {
                for (MediaItem mediaItem : this.items) {
                    // Only PhotoItem entries get a key, each starting with an empty list, so a
                    // photo with no removed tags still maps to an empty list, and a repeated id
                    // keeps a single entry.
                    if (mediaItem instanceof PhotoItem) {
                        uidsByPhoto.put(TaggableLocalMediaUtil.getMediaId(mediaItem), Lists.<Long>newArrayList());
                    }
                }
                int photoIDColumn = Columns.PHOTO_ID.getColumnIndex(cursor);
                int uidColumn = Columns.UID.getColumnIndex(cursor);
                while (cursor.moveToNext()) {
                    String photoID = cursor.getString(photoIDColumn);
                    // Rows for photos that were not requested are skipped, and each matching row
                    // adds its uid once, so duplicate rows give duplicate uids.
                    if (uidsByPhoto.containsKey(photoID)) {
                        long uid = cursor.getLong(uidColumn);
                        ((List) uidsByPhoto.get(photoID)).add(Long.valueOf(uid));
                    }
                }
            }
        } finally {
            // Closing in finally releases the cursor even if a column lookup or read throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return uidsByPhoto;
    }
}
