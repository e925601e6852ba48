package com.facebook.photos.simplepicker.controller;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.media.MediaItem;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Checks picked media against the MediaStore so that items deleted from the device can be dropped.
 */
public class PickerSelectionUpdateUtil {

  private final ContentResolver contentResolver;

  @Inject
  public PickerSelectionUpdateUtil(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }

  /**
   * Filters out MediaItems that no longer exist on device.
   */
  public ImmutableList<MediaItem> filterExistingMedia(ImmutableList<MediaItem> mediaItems) {
    // An empty list is returned as is, with no query. That also keeps the "in ()" clause from ever
    // being empty.
    if (mediaItems.isEmpty()) {
      return mediaItems;
    }

    // First get a list of MediaStore ids, then build an "in" clause for the MediaStore query
    List<Long> idsFromMediaItems = Lists.newArrayList();
    for (MediaItem mediaItem : mediaItems) {
      idsFromMediaItems.add(mediaItem.getId());
    }

    // For ids 3, 7, 9 this gives " in (3,7,9)", which is appended to the _ID column name.
    String ids = StringUtil.format(" in (%s)", StringUtil.join(",", idsFromMediaItems));

    // Use the media store to verify which items are still present on device
    Cursor cursor;
    // assuming all items are of the same mediaType
    if (mediaItems.get(0).getType() == MediaItem.MediaType.PHOTO) {
      // Every item is checked against the table of the first item's type, so a mixed list has its
      // other-typed items checked against the wrong table.
      cursor = contentResolver.query(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          new String[] { MediaStore.Images.Media._ID },
          MediaStore.Images.Media._ID + ids,
          null,
          null);
    } else {
      cursor = contentResolver.query(
          MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
          new String[] { MediaStore.Video.Media._ID },
          MediaStore.Video.Media._ID + ids,
          null,
          null);
    }

    // If every id is still present, no need to go over the cursor.
    if (cursor.getCount() == idsFromMediaItems.size()) {
      cursor.close();
      return mediaItems;
    }

    Set<Long> mediaStoreIds = Sets.newHashSet();
    while (cursor.moveToNext()) {
      mediaStoreIds.add(cursor.getLong(0));
    }

    // Keeps the original order, dropping only the ids the query did not return.
    List<MediaItem> filteredMediaItems = Lists.newArrayList();
    for (MediaItem mediaItem : mediaItems) {
      if (mediaStoreIds.contains(mediaItem.getId())) {
        filteredMediaItems.add(mediaItem);
      }
    }
    cursor.close();
    return ImmutableList.copyOf(filteredMediaItems);
  }

  private static PickerSelectionUpdateUtil create(InjectorLike injector) {
    return new PickerSelectionUpdateUtil(ContentResolverMethodAutoProvider
        .getInstance(injector));
  }

  /**
   * A new instance is built on every call; there is no caching here.
   */
  public static PickerSelectionUpdateUtil getInstance(InjectorLike injector) {
    return create(injector);
  }

  /**
   * Deferred creation through the injector-generated Lazy, which builds one instance on first
   * get().
   */
  public static Lazy<PickerSelectionUpdateUtil> getLazyInstance(InjectorLike injector) {
    return new Lazy_PickerSelectionUpdateUtil__com_facebook_photos_simplepicker_controller_PickerSelectionUpdateUtil__INJECTED_BY_TemplateInjector(
        injector);
  }
}
