package com.facebook.photos.albumcreator;

/**
 * The page an album is created for, when it is not the user's own.
 */
public class AlbumCreatorController$PagesData {
  public final String pageId;

  public AlbumCreatorController$PagesData(String pageId) {
    this.pageId = pageId;
  }
}
