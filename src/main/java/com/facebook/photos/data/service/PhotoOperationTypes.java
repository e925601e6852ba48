/*
 * Names each operation of the photos service queue as a shared OperationType constant.
 * PhotosServiceHandler compares a queued operation's type to these with equals to pick its branch,
 * and PhotosFuturesGenerator starts operations with them, so both sides must use the same
 * constant.
 */
package com.facebook.photos.data.service;

import com.facebook.fbservice.service.OperationType;

/**
 * The operations of the photos service queue.
 */
public final class PhotoOperationTypes {
  public static final OperationType ADD_PHOTO_TAG = new OperationType("add_photo_tag");
  public static final OperationType CREATE_PAGE_ALBUM = new OperationType("create_page_album");
  public static final OperationType CREATE_PAGE_ALBUM_FOR_ID =
      new OperationType("create_page_album_for_id");
  public static final OperationType CROP_PROFILE_PICTURE =
      new OperationType("crop_profile_picture");
  public static final OperationType DELETE_PHOTO = new OperationType("delete_photo");
  public static final OperationType DELETE_PHOTO_ALBUM = new OperationType("delete_photo_album");
  public static final OperationType DELETE_PHOTO_TAG = new OperationType("delete_photo_tag");
  public static final OperationType EDIT_PHOTO_CAPTION = new OperationType("edit_photo_caption");
  public static final OperationType FETCH_MEDIASET = new OperationType("fetch_mediaset");
  public static final OperationType FETCH_PHOTOS_METADATA =
      new OperationType("fetch_photos_metadata");
  public static final OperationType FETCH_SINGLE_ALBUM = new OperationType("fetch_single_album");
  public static final OperationType HIDE_PHOTO_FROM_PAGE =
      new OperationType("hide_photo_from_page");
  /**
   * The constant names and their type strings differ for the album and photoset operations; for
   * example, CREATE_ALBUM carries "photos_create_album".
   */
  public static final OperationType CREATE_ALBUM = new OperationType("photos_create_album");
  public static final OperationType FETCH_PHOTOSET = new OperationType("photos_fetch_photoset");
  public static final OperationType UPDATE_ALBUM = new OperationType("photos_update_album");

  /**
   * The private constructor keeps the class a holder of constants only.
   */
  private PhotoOperationTypes() {
  }
}
