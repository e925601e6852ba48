/*
 * Extends the local media loader so that, when background face finding is on, loaded photos are
 * decorated with data from the local photos provider. Flagged photos get their flag set, and
 * stored tags are grouped per photo hash and attached. Tags whose photo is no longer in the loaded
 * map are deleted, and face boxes from an earlier item list are copied onto the new items once.
 * The map passed to collectMediaItems is looked up by the same path-and-size key the tag tasks
 * write, which is how rows find their items. With the flag off, everything falls through to the
 * base class.
 */
package com.facebook.photos.tagging.local;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.RectF;

import com.facebook.common.util.StringLocaleUtil;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.photos.LocalPhoto;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.facebook.photos.base.tagging.compat.FacebookPhotoTag;
import com.facebook.photos.base.tagging.compat.FacebookPhotoTagSet;
import com.facebook.photos.local.ILocalImageFetcher;
import com.facebook.photos.local.LocalMediaLoaderListener;
import com.facebook.photos.local.LocalMediaLoaderWithMetaData;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.vault.hash.VaultHashUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

class TaggableLocalMediaLoaderWithMetaData extends LocalMediaLoaderWithMetaData {
  private final PhotosContract contract;
  /**
   * Holds findAllFacesInBackground; when false, no flags or tags are read and collectMediaItems
   * returns the base class result.
   */
  private boolean tagging;
  /**
   * Items from an earlier load whose face boxes are copied onto the freshly loaded items; set to
   * null after that copy so later calls skip it.
   */
  @Nullable private List<MediaItem> pendingItems;
  
  public TaggableLocalMediaLoaderWithMetaData(ContentResolver contentResolver,
      boolean loadAllPhotos, boolean findAllFacesInBackground, boolean skipSystemCache, LocalMediaLoaderListener localMediaLoaderListener,
      @Nullable List<MediaItem> items, ILocalImageFetcher localImageFetcher, PhotosContract contract,
      @Nullable PerformanceLogger perfLogger)
  {
    super(contentResolver, loadAllPhotos, skipSystemCache, localMediaLoaderListener, localImageFetcher, perfLogger);
    this.tagging = findAllFacesInBackground;
    this.pendingItems = items;
    this.contract = contract;
  }

  @Override
  protected Collection<MediaItem> collectMediaItems(Map<String, MediaItem> photoItemMap) {
    // Only hashes that map to a photo item backed by a LocalPhoto are marked; other hashes are
    // skipped.
    if (this.tagging) {
      List<String> photoHashes = getFlaggedHashes();
      if (photoHashes != null) {
        for (String photoHash : photoHashes) {
          MediaItem photoItem = photoItemMap.get(photoHash);
          if ((photoItem != null) && (photoItem.getType() == MediaItem.MediaType.PHOTO)) {
            PhotoItem pi = (PhotoItem)photoItem;
            if (pi.getPhoto() instanceof LocalPhoto) {
              LocalPhoto lp = (LocalPhoto)pi.getPhoto();
              lp.setFlagged(true);
            }
          }
        }
      }
    }

    Collection<MediaItem> mediaItems = Lists.newArrayList();
    // A null map means tagging is off, so the base class picks the items to return; otherwise
    // every item in the map is returned below.
    Map<String, FacebookPhotoTagSet> photoTags = loadTagSets();
    if (photoTags == null) {
      mediaItems = super.collectMediaItems(photoItemMap);
    } else {
      for (String photoHash : photoTags.keySet()) {
        MediaItem item = photoItemMap.get(photoHash);
        if (item == null) {
          // The photo is gone, so drop its stored tags
          String str = StringLocaleUtil.format("%s = ?", new Object[] { PhotosContract.LocalPhotoTagsTable.Columns.HASH.getColumnName() });
          String[] arrayOfString = { photoHash };
          contentResolver.delete(this.contract.localPhotoTagsUri, str, arrayOfString);
        } else if (item.getType() == MediaItem.MediaType.PHOTO) {
          FacebookPhotoTagSet tagSet = photoTags.get(photoHash);
          ((PhotoItem)item).setTagSet(tagSet);
        }
      }

      if (this.pendingItems != null) {
        for (MediaItem mi : this.pendingItems) {
          // Transfer faceBoxes to own media items
          if ((mi.getUri() != null) && (mi.getType() == MediaItem.MediaType.PHOTO)) {
            PhotoItem piFrom = (PhotoItem)mi;
            // The pending photo must wrap a LocalPhoto, and the matching new item a TaggablePhoto,
            // or these casts throw ClassCastException.
            List<FaceBox> saveFaceBoxes = ((LocalPhoto)piFrom.getPhoto()).getFaceBoxes();
            // Find item by hash
            MediaItem items = photoItemMap.get(VaultHashUtil.joinKeyAndSize(mi.getPath(), mi.getFileSize()));
            // Pending items with no freshly loaded counterpart are skipped.
            if (items != null) {
              PhotoItem pi = (PhotoItem)items;
              TaggablePhoto tp = (TaggablePhoto)pi.getPhoto();
              tp.setFaceBoxes(saveFaceBoxes);
            }
          }
        }
        // Clearing the list makes the face box transfer a one-time step for this loader.
        this.pendingItems = null;
      }
      // All items in the map are returned, whether or not they had tag rows.
      mediaItems.addAll(photoItemMap.values());
    }
    return mediaItems;
  }
  
  @Nullable
  private ArrayList<String> getFlaggedHashes()
  {
    // Returns an empty list, not null, when the query yields no cursor or no flagged rows.
    ArrayList<String> hashes = Lists.newArrayList();
    
    Cursor cursor = null;
    String selectStr = PhotosContract.LocalPhotoMetaDataTableProp.Columns.FLAGGED.getColumnName();
    cursor = contentResolver.query(contract.localPhotoMetaDataUri,
        new String[] { PhotosContract.LocalPhotoMetaDataTableProp.Columns.HASH.toString() },
        selectStr + " = 1", null, null);
    if (cursor != null) {
      try {
        while(cursor.moveToNext()) {
          String hash = cursor.getString(PhotosContract.LocalPhotoMetaDataTableProp.Columns.HASH.getColumnIndex(cursor));
          
          // The contains check lists a photo with several flagged rows only once; it scans the
          // list for each row, so cost grows with the square of the row count.
          if (!hashes.contains(hash)) {
            hashes.add(hash);
          }
        }
      } finally {
        cursor.close();
      }
    }
    return hashes;
  }

  @Nullable
  private Map<String, FacebookPhotoTagSet> loadTagSets() {
    // Stays null when tagging is off, which collectMediaItems reads as the signal to use the base
    // class; with tagging on, a missing cursor gives an empty map instead.
    Map<String, FacebookPhotoTagSet> result = null;

    if (tagging) {
      result = Maps.newHashMap();
      Cursor cursor = null;
      cursor = contentResolver.query(this.contract.localPhotoTagsUri, null, null, null, null);
      if (cursor != null) {
        try {
          while (cursor.moveToNext()) {
            String hash = cursor.getString(PhotosContract.LocalPhotoTagsTable.Columns.HASH.getColumnIndex(cursor));

            // Rows are grouped by hash, and a tag set is created the first time a hash appears.
            if (!result.containsKey(hash)) {
              result.put(hash, new FacebookPhotoTagSet());
            }

            long uid = cursor.getLong(PhotosContract.LocalPhotoTagsTable.Columns.UID.getColumnIndex(cursor));
            RectF tagRect = new RectF(
                cursor.getFloat(PhotosContract.LocalPhotoTagsTable.Columns.LEFT.getColumnIndex(cursor)),
                cursor.getFloat(PhotosContract.LocalPhotoTagsTable.Columns.TOP.getColumnIndex(cursor)),
                cursor.getFloat(PhotosContract.LocalPhotoTagsTable.Columns.RIGHT.getColumnIndex(cursor)),
                cursor.getFloat(PhotosContract.LocalPhotoTagsTable.Columns.BOTTOM.getColumnIndex(cursor)));

            // TYPE holds the enum ordinal written by the add task; an ordinal outside the enum's
            // range throws ArrayIndexOutOfBoundsException.
            TaggingProfile.Type type = TaggingProfile.Type.values()[cursor.getInt(PhotosContract.LocalPhotoTagsTable.Columns.TYPE.getColumnIndex(cursor))];
            // Stored as 1 or 0; any other value reads as false.
            boolean isManuallyConfirmed = cursor.getInt(PhotosContract.LocalPhotoTagsTable.Columns.IS_MANUALLY_CONFIRMED.getColumnIndex(cursor)) == 1;
            long tagId = cursor.getLong(PhotosContract.LocalPhotoTagsTable.Columns.TAG_ID.getColumnIndex(cursor));
            String imageUrl = cursor.getString(PhotosContract.LocalPhotoTagsTable.Columns.IMAGE_URL.getColumnIndex(cursor));
            String name = cursor.getString(PhotosContract.LocalPhotoTagsTable.Columns.NAME.getColumnIndex(cursor));

            // The position is the rect center scaled by 100; for left 0.2 and right 0.4, centerX
            // is 0.3 and the x value is 30.
            FacebookPhotoTag photoTag = new FacebookPhotoTag("",
                uid, 
                tagRect.centerX() * 100, tagRect.centerY() * 100,
                tagId, imageUrl, tagRect, type, isManuallyConfirmed);
            photoTag.setName(name);
            result.get(hash).addTag(photoTag);
          }
        } finally {
          cursor.close();
        }
      }
    }
    return result;
  }

}
