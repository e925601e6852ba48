package com.facebook.photos.albums;

import android.view.View;

import com.facebook.photos.albums.events.AlbumsEvents$AlbumSelectedEvent;

/**
 * Posts the album bound at click time as the selected album on the albums event bus.
 */
class AlbumView$2 implements View.OnClickListener {
  final AlbumView albumView;

  AlbumView$2(AlbumView albumView) {
    this.albumView = albumView;
  }

  @Override
  public void onClick(View view) {
    // A row with no album bound yet posts nothing.
    if (albumView.album == null) {
      return;
    }
    albumView.eventBus.post(
        new AlbumsEvents$AlbumSelectedEvent(albumView.album, albumView.album.getId()));
  }
}
