package com.facebook.photos.albums.events;

/**
 * The user picked the videos album in an albums list. It carries no album data.
 */
public class AlbumsEvents$VideoAlbumSelectedEvent extends AlbumsEvent {
}
