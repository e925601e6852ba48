package com.facebook.photos.tagging.local;

import android.content.Context;
import android.graphics.RectF;

import com.facebook.ipc.photos.PhotosContract;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.Tag;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Each write below runs on its own background task, so these methods return before the database
 * changes and give no result or error to the caller.
 */
@Singleton
public class TagStore {

  private final PhotosContract photosContract;

  @Inject
  public TagStore(PhotosContract photosContract) {
    this.photosContract = photosContract;
  }

  /**
   * Store a tag into the DB.
   */
  public void addTag(Context context, PhotoItem photoItem, Tag tag) {
    new TagStore$AddTagTask(context, photoItem, tag, photosContract).execute(context);
  }

  /**
   * Update the tag rectangle into the DB
   */
  public void updateTagRect(Context context, PhotoItem photoItem, RectF nuTagRect, RectF oldTagRect) {
    new TagStore$UpdateTagRectTask(context, photoItem, nuTagRect, oldTagRect, photosContract).execute(context);
  }

  /** 
   * Remove a tag from the DB.
   */
  public void removeTag(Context context, PhotoItem photoItem, Tag tag) {
    new TagStore$RemoveTagTask(context, photoItem, tag, photosContract).execute(context);
  }

  /**
   * Remove all tags with the given UID from the DB.
   */
  public void removeTagsWithUid(Context context, PhotoItem photoItem, long uid) {
    new TagStore$RemoveTagsWithUidTask(context, photoItem, uid, photosContract).execute(context);
  }
  
  /*
   * Tags will be rounded to 6 decimals when they are added, updated or removed (to find a tag that matches)
   */
  static double roundCoordinate(float coordinate) {
    // Example: 0.1234567f becomes 123457, then 0.123457. Math.round of a float returns an int, so
    // coordinates beyond about 2147 are clamped.
    return (double)(Math.round(1000000 * coordinate)) / 1000000;
  }
}
