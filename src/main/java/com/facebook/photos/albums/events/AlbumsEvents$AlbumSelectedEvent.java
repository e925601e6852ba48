package com.facebook.photos.albums.events;

import com.facebook.graphql.model.GraphQLAlbum;

/**
 * The user picked an album in an albums list; carries the album and its id.
 */
public class AlbumsEvents$AlbumSelectedEvent extends AlbumsEvent {
  public final GraphQLAlbum album;
  public final String albumId;

  public AlbumsEvents$AlbumSelectedEvent(GraphQLAlbum album, String albumId) {
    this.album = album;
    this.albumId = albumId;
  }
}
