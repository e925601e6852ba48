package com.facebook.photos.albums;

/**
 * Which album of a row, if any, is the video album.
 */
public enum PandoraAlbumsRowView$VideoAlbumPosition {
  NONE,
  LEFT,
  RIGHT
}
