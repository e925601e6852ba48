package com.facebook.photos.upload.operation;

/**
 * What an upload carries; notifications and dialogs choose their texts by it.
 */
public enum UploadOperation$Type {
  PHOTO,
  VIDEO,
  PHOTO_REVIEW,
  PROFILE_PIC,
  COVER_PHOTO,
  /** Photos added to a page's photo menus. */
  MENU_PHOTO
}
