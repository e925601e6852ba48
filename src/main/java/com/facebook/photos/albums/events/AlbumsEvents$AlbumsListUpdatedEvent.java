package com.facebook.photos.albums.events;

/**
 * The list of albums changed (an album was renamed or deleted), so shown lists reload it.
 */
public class AlbumsEvents$AlbumsListUpdatedEvent extends AlbumsEvent {
}
